@file:OptIn(InternalSerializationApi::class)

package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Only GamePlayedStatEventDto and PartyPlayedStatEventDto are registered, so any other subclass
 * cannot be handled by this serializer.
 */
@Serializable
sealed class StatisticsEventDto {
    constructor()

    // Used by the serializers of the subclasses.
    constructor(
        seen1: Int,
        serializationConstructorMarker: SerializationConstructorMarker?,
    )

    companion object {
        // Built on first use. PUBLICATION mode lets racing threads each build one, but all of them
        // get the first published instance.
        private val lazy: Lazy<KSerializer<StatisticsEventDto>> =
            kotlin.lazy(LazyThreadSafetyMode.PUBLICATION) {
                SealedClassSerializer(
                    "com.fennelio.logic.client.data.models.serializable.StatisticsEventDto",
                    StatisticsEventDto::class,
                    arrayOf(
                        GamePlayedStatEventDto::class,
                        PartyPlayedStatEventDto::class
                    ),
                    arrayOf(
                        GamePlayedStatEventDto.GamePlayedStatEventDtoSerializer,
                        PartyPlayedStatEventDto.PartyPlayedStatEventDtoSerializer
                    ),
                    emptyArray()
                )
            }

        fun serializer(): KSerializer<StatisticsEventDto> =
            lazy.value

        // Empty because the base class has no fields to contribute before a subclass writes its
        // own.
        @JvmStatic
        fun writeSelf(
            self: StatisticsEventDto,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
        ) {
        }
    }
}
