@file:OptIn(InternalSerializationApi::class)

package app.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Has a single required element, combinations. It has no default, so input without it fails to
 * decode.
 */
@Serializable
class CombinationsViewModelDto {
    val combinations: MutableList<CombinationDto>

    constructor(
        combinations: MutableList<CombinationDto>,
    ) {
        // The list is stored as passed, without copying. Later changes made through any other
        // reference affect equals, hashCode and output.
        this.combinations = combinations
    }

    // Used by the serializer; seen1 holds one bit per decoded field.
    constructor(
        seen1: Int,
        combinations: MutableList<CombinationDto>?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) {
        // Bit 0 marks combinations. If it is unset, decoding stops here with a missing-field error
        // instead of failing on the !! below.
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, CombinationsViewModelDtoSerializer.descriptor)
        }
        this.combinations = combinations!!
    }

    companion object {
        private val childSerializers: Array<KSerializer<List<CombinationDto>>> =
            arrayOf(ArrayListSerializer(CombinationDto.Serializer))

        fun serializer(): KSerializer<CombinationsViewModelDto> =
            CombinationsViewModelDtoSerializer

        @JvmStatic
        fun writeSelf(
            self: CombinationsViewModelDto,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
        ) {
            // Always written, even when empty. An empty list comes back as an empty list, not as a
            // missing field.
            output.encodeSerializableElement(serialDesc, 0, childSerializers[0], self.combinations)
        }
    }

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is CombinationsViewModelDto) return false

        if (combinations != other.combinations) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is exactly the list's own hash, so it changes whenever the list is changed.
        var result = combinations.hashCode()
        return result
    }

    override fun toString(): String {
        return "CombinationsViewModelDto(" +
                "combinations=$combinations" +
                ")"
    }

    object CombinationsViewModelDtoSerializer :
        GeneratedSerializer<CombinationsViewModelDto> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.fennelio.logic.client.data.models.serializable.CombinationsViewModelDto",
                this,
                1
            ).apply {
                addElement("combinations", false)
            }

        override fun serialize(
            encoder: Encoder,
            value: CombinationsViewModelDto,
        ) {
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            CombinationsViewModelDto.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return super.typeParametersSerializers()
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(CombinationsViewModelDto.childSerializers[0])
        }

        override fun deserialize(decoder: Decoder): CombinationsViewModelDto {
            val inputDesc = descriptor
            val decoderInput: CompositeDecoder = decoder.beginStructure(inputDesc)
            val cachedChildSerializers = CombinationsViewModelDto.childSerializers
            var bitField = 0
            var local0: Any? = null
            // Sequential decoding supplies the only element directly, so bit 0 is set at once.
            if (decoderInput.decodeSequentially()) {
                local0 = decoderInput.decodeSerializableElement(
                    inputDesc,
                    0,
                    cachedChildSerializers[0],
                    null
                )
                bitField = 1
            } else {
                var local1: Int
                var loop = true
                while (loop) {
                    // -1 ends the object, and any index other than 0 throws. A repeated key passes
                    // its earlier value back in.
                    local1 = decoderInput.decodeElementIndex(inputDesc)
                    when (local1) {
                        -1 -> loop = false
                        0 -> {
                            local0 = decoderInput.decodeSerializableElement(
                                inputDesc,
                                0,
                                cachedChildSerializers[0],
                                local0
                            )
                            bitField = bitField or 1
                        }

                        else -> throw UnknownFieldException(local1)
                    }
                }
            }
            // The structure is closed first. The constructor then rejects input that lacked
            // combinations.
            decoderInput.endStructure(inputDesc)
            return CombinationsViewModelDto(
                bitField,
                local0 as MutableList<CombinationDto>?,
                null
            )
        }
    }
}
