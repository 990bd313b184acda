package app.action2

import app.base.BufferedAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
sealed class MechanicActionDto : BufferedAction() {

    companion object {
        /**
         * PUBLICATION lets two threads both run the provider on first use, but only one result is
         * ever returned. Any instance is fine because each call builds an equivalent serializer.
         */
        private val lazySerializer = lazy(LazyThreadSafetyMode.PUBLICATION, MechanicSerializerProvider)

        private val serializerInstance
            get() = lazySerializer.value

        /**
         * The first call builds the serializer; later calls reuse the cached instance.
         */
        fun serializer(): KSerializer<MechanicActionDto> = serializerInstance

        @JvmStatic
        fun write(self: MechanicActionDto, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Writes the BufferedAction properties. Subclasses call this before writing their own
            // elements, so the base data always comes first.
            BufferedAction.writeSelf(self, output, serialDesc)
        }
    }

    private object MechanicSerializerProvider :
        () -> KSerializer<MechanicActionDto> {
        override fun invoke(): KSerializer<MechanicActionDto> {
            // Subclasses and subclassSerializers are matched by position. SealedClassSerializer
            // rejects arrays of different lengths. A new subclass needs an entry at the same index
            // in both arrays. Otherwise its serializer gets paired with the wrong class.
            return SealedClassSerializer(
                serialName = "com.fennelio.logic.data.models.serializable.actions.MechanicActionDto",
                baseClass = MechanicActionDto::class,
                subclasses = arrayOf(
                    CombinationMechanicActionDto::class,
                    CombinedActionDto::class,
                    ContinueGameMechanicActionDto::class,
                    FinishGameMechanicActionDto::class,
                    FinishingGameMechanicActionDto::class,
                    MessageMechanicActionDto::class,
                    PickUpBribeMechanicActionDto::class,
                    PlayerConnectionChangedMechanicActionDto::class,
                    PlayerReadyMechanicActionDto::class,
                    PutCardMechanicActionDto::class,
                    RestartGameMechanicActionDto::class,
                    SceneActMechanicActionDto::class,
                    SceneMechanicActionDto::class,
                    StartGameMechanicActionDto::class,
                    SuitChoiceMechanicActionDto::class,
                    TeamsDataMechanicActionDto::class,
                    TrumpMechanicActionDto::class,
                    WinnerCombinationsMechanicActionDto::class
                ),
                subclassSerializers = arrayOf(
                    CombinationMechanicActionDto.CombinationMechanicActionSerializer,
                    CombinedActionDto.CombinedActionDtoSerializer,
                    ContinueGameMechanicActionDto.serializer(),
                    FinishGameMechanicActionDto.serializer(),
                    FinishingGameMechanicActionDto.serializer(),
                    MessageMechanicActionDto.serializer(),
                    PickUpBribeMechanicActionDto.PickUpBribeMechanicActionDtoSerializer,
                    PlayerConnectionChangedMechanicActionDto.PlayerConnectionChangedMechanicActionDtoSerializer,
                    PlayerReadyMechanicActionDto.serializer(),
                    PutCardMechanicActionDto.PutCardMechanicActionSerializer,
                    RestartGameMechanicActionDto.serializer(),
                    SceneActMechanicActionDto.SceneActMechanicActionSerializer,
                    SceneMechanicActionDto.SceneMechanicActionDtoSerializer,
                    StartGameMechanicActionDto.serializer(),
                    SuitChoiceMechanicActionDto.serializer(),
                    TeamsDataMechanicActionDto.TeamsDataMechanicSerializer,
                    TrumpMechanicActionDto.serializer(),
                    WinnerCombinationsMechanicActionDto.serializer()
                )
            )
        }
    }
}
