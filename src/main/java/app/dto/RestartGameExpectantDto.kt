@file:OptIn(InternalSerializationApi::class)

package app.dto

import game.reason.RestartGameReason
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serial name is "restartGame". Both id and reason are required, and neither has a default when
 * decoding.
 */
@Serializable
class RestartGameExpectantDto : MechanicActionDto {
    override val id: String
    val reason: RestartGameReason

    constructor(
        id: String,
        reason: RestartGameReason,
    ) : super() {
        this.id = id
        this.reason = reason
    }

    // Used by the serializer; seen1 holds one bit per decoded field.
    constructor(
        seen1: Int,
        id: String?,
        reason: RestartGameReason?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : super(seen1, serializationConstructorMarker) {
        // Both bits must be set (mask 3 = 0b11). For example, seen1 = 1 means reason was missing,
        // so a missing-field error is thrown.
        if (3 != (seen1 and 3)) {
            throwMissingFieldException(seen1, 3, RestartGameExpectantDtoSerializer.descriptor)
        }
        this.id = id!!
        this.reason = reason!!
    }

    companion object {
        /**
         * Slot 0 stays null because id goes through the string element calls. Slot 1 treats reason
         * as the single object named "NEW_PARTY" with no elements, so it always decodes to that
         * same instance.
         */
        private val childSerializers: Array<KSerializer<RestartGameReason>?> =
            arrayOf(null, ObjectSerializer("NEW_PARTY", RestartGameReason, emptyArray()))

        fun serializer(): KSerializer<RestartGameExpectantDto> =
            RestartGameExpectantDtoSerializer

        @JvmStatic
        fun writeSelf(
            self: RestartGameExpectantDto,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
        ) {
            // The base class writes its part first. This class then writes id at index 0 and
            // reason at index 1.
            MechanicActionDto.writeSelf(self, output, serialDesc)
            val cachedChildSerializers = this.childSerializers
            output.encodeStringElement(serialDesc, 0, self.id)
            // The !! holds because slot 1 is filled in the companion array. Only slot 0 is null.
            output.encodeSerializableElement(serialDesc, 1, cachedChildSerializers[1]!!, self.reason)
        }
    }

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is RestartGameExpectantDto) return false
        if (id != other.id) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * id.hashCode() + reason.hashCode()
    }

    override fun toString(): String {
        return "RestartGameExpectantDto(id=$id, reason=$reason)"
    }

    object RestartGameExpectantDtoSerializer :
        GeneratedSerializer<RestartGameExpectantDto> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("restartGame", this, 2).apply {
                addElement("id", false)
                addElement("reason", false)
            }

        override fun serialize(
            encoder: Encoder,
            value: RestartGameExpectantDto,
        ) {
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            RestartGameExpectantDto.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return super.typeParametersSerializers()
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val cachedChildSerializers = RestartGameExpectantDto.childSerializers
            // StringSerializer is supplied here because the cached array has no entry for id.
            return arrayOf(StringSerializer, cachedChildSerializers[1]!!)
        }

        override fun deserialize(decoder: Decoder): RestartGameExpectantDto {
            val inputDesc = descriptor
            val decoderInput: CompositeDecoder = decoder.beginStructure(inputDesc)
            val cachedChildSerializers = RestartGameExpectantDto.childSerializers
            var bitField = 0
            var local0: String? = null
            var local1: Any? = null
            if (decoderInput.decodeSequentially()) {
                local0 = decoderInput.decodeStringElement(inputDesc, 0)
                local1 = decoderInput.decodeSerializableElement(
                    inputDesc,
                    1,
                    cachedChildSerializers[1]!!,
                    null
                )
                bitField = 3
            } else {
                var local2: Int
                var loop = true
                while (loop) {
                    // Keys may arrive in any order or be left out. -1 ends the object, and any
                    // index other than 0 or 1 throws.
                    local2 = decoderInput.decodeElementIndex(inputDesc)
                    when (local2) {
                        -1 -> loop = false
                        0 -> {
                            local0 = decoderInput.decodeStringElement(inputDesc, 0)
                            bitField = bitField or 1
                        }

                        1 -> {
                            local1 = decoderInput.decodeSerializableElement(
                                inputDesc,
                                1,
                                cachedChildSerializers[1]!!,
                                local1
                            )
                            bitField = bitField or 2
                        }

                        else -> throw UnknownFieldException(local2)
                    }
                }
            }
            // The structure is closed before construction. The constructor then rejects input that
            // lacked id or reason.
            decoderInput.endStructure(inputDesc)
            return RestartGameExpectantDto(
                bitField,
                local0,
                local1 as RestartGameReason?,
                null
            )
        }
    }
}
