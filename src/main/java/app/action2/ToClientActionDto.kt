package app.action2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
sealed class ToClientActionDto {
    companion object {
        /**
         * PUBLICATION may build the serializer more than once under contention. Only the first
         * stored instance is kept and returned to every caller.
         */
        private val lazySerializer = lazy(LazyThreadSafetyMode.PUBLICATION, ToClientSerializerProvider)

        private val serializerInstance
            get() = lazySerializer.value

        @JvmStatic
        fun write(self: ToClientActionDto, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // the base class has no serializable properties of its own
        }

        /**
         * The serializer is built on the first call and then reused.
         */
        fun serializer(): KSerializer<ToClientActionDto> = serializerInstance
    }

    private object ToClientSerializerProvider :
        () -> KSerializer<ToClientActionDto> {
        override fun invoke(): KSerializer<ToClientActionDto> {
            // Each class must sit at the same index as its serializer in the two arrays, and both
            // arrays must have the same length. Swapping two lines in one array would encode a
            // class with another class's serializer.
            return SealedClassSerializer(
                serialName = "com.fennelio.logic.data.models.serializable.actions.ToClientActionDto",
                baseClass = ToClientActionDto::class,
                subclasses = arrayOf(
                    CombinationChoiceToClientActionDto::class,
                    CombinedToClientActionDto::class,
                    ContinueGameToClientActionDto::class,
                    FinishGameToClientActionDto::class,
                    FinishingGameToClientActionDto::class,
                    MessageToClientActionDto::class,
                    PickUpBribeToClientActionDto::class,
                    PlayerConnectionChangedToClientActionDto::class,
                    PlayerReadyToClientActionDto::class,
                    PutCardToClientActionDto::class,
                    RestartGameToClientActionDto::class,
                    SceneActToClientActionDto::class,
                    SceneToClientActionDto::class,
                    StartGameToClientActionDto::class,
                    SuitChoiceToClientActionDto::class,
                    TeamsDataToClientActionDto::class,
                    TrumpToClientActionDto::class,
                    WinnerCombinationsToClientActionDto::class
                ),
                subclassSerializers = arrayOf(
                    CombinationChoiceToClientActionDto.CombinationChoiceToClientActionSerializer,
                    CombinedToClientActionDto.CombinedToClientActionDtoSerializer,
                    ContinueGameToClientActionDto.serializer(),
                    FinishGameToClientActionDto.serializer(),
                    FinishingGameToClientActionDto.FinishingGameSerializer,
                    MessageToClientActionDto.serializer(),
                    PickUpBribeToClientActionDto.PickUpBribeToClientActionDtoSerializer,
                    PlayerConnectionChangedToClientActionDto.PlayerConnectionChangedToClientActionDtoSerializer,
                    PlayerReadyToClientActionDto.serializer(),
                    PutCardToClientActionDto.serializer(),
                    RestartGameToClientActionDto.RestartGameToClientActionDtoSerializer,
                    SceneActToClientActionDto.SceneActToClientActionDtoSerializer,
                    SceneToClientActionDto.serializer(),
                    StartGameToClientActionDto.serializer(),
                    SuitChoiceToClientActionDto.SuitChoiceSerializer,
                    TeamsDataToClientActionDto.TeamsDataToClientSerializer,
                    TrumpToClientActionDto.serializer(),
                    WinnerCombinationsToClientActionDto.serializer()
                ),
            )
        }
    }
}
