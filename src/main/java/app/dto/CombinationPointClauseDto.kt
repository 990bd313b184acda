@file:OptIn(InternalSerializationApi::class)

package app.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serial name is "combination". The combination element is required. The points element is
 * optional, and a missing points key decodes to null.
 */
@Serializable
class CombinationPointClauseDto : PointClauseDto {
    val combination: CombinationDto
    val points: Int?

    constructor(
        combination: CombinationDto,
        points: Int?,
    ) : super() {
        this.combination = combination
        this.points = points
    }

    // Used by the serializer; seen1 holds one bit per decoded field.
    constructor(
        seen1: Int,
        combination: CombinationDto?,
        points: Int?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : super(seen1, serializationConstructorMarker) {
        // Bit 0 marks combination. If it was never read, decoding fails here with a missing-field
        // error for this descriptor instead of failing on the !! below.
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, CombinationPointClauseDtoSerializer.descriptor)
        }
        // The check above proves bit 0 was set, so the !! only fails if the decoder itself
        // produced null for this element.
        this.combination = combination!!
        // Bit 1 marks points. An absent key and an explicit null both end up as null, so they
        // cannot be told apart after decoding.
        this.points = if ((seen1 and 2) == 0) null else points
    }

    companion object {
        fun serializer(): KSerializer<CombinationPointClauseDto> =
            CombinationPointClauseDtoSerializer

        @JvmStatic
        fun writeSelf(
            self: CombinationPointClauseDto,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
        ) {
            // The base class writes its part first. This class then writes its own indices 0 and
            // 1.
            PointClauseDto.writeSelf(self, output, serialDesc)
            output.encodeSerializableElement(serialDesc, 0, CombinationDto.Serializer, self.combination)
            // A null points value is left out unless the format asks for defaults to be encoded.
            // The reader rebuilds null from the unset bit.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    1
                ) || self.points != null
            ) output.encodeNullableSerializableElement(serialDesc, 1, IntSerializer, self.points)
        }
    }

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is CombinationPointClauseDto) return false
        if (combination != other.combination) return false
        if (points != other.points) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: when points is null it adds 0, so the hash is just 31 * combination.hashCode().
        return 31 * combination.hashCode() + (points?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CombinationPointClauseDto(combination=$combination, points=$points)"
    }

    object CombinationPointClauseDtoSerializer :
        GeneratedSerializer<CombinationPointClauseDto> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("combination", this, 2).apply {
                addElement("combination", false)
                addElement("points", true)
            }

        override fun serialize(
            encoder: Encoder,
            value: CombinationPointClauseDto,
        ) {
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            CombinationPointClauseDto.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return super.typeParametersSerializers()
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(CombinationDto.Serializer, IntSerializer.nullable)
        }

        override fun deserialize(decoder: Decoder): CombinationPointClauseDto {
            val inputDesc = descriptor
            val decoderInput: CompositeDecoder = decoder.beginStructure(inputDesc)
            var bitField = 0
            var local0: Any? = null
            var local1: Any? = null
            // Sequential decoding supplies every element in index order, so both bits are set at
            // once (3 = 0b11).
            if (decoderInput.decodeSequentially()) {
                local0 = decoderInput.decodeSerializableElement(
                    inputDesc,
                    0,
                    CombinationDto.Serializer,
                    null
                )
                local1 = decoderInput.decodeNullableSerializableElement(
                    inputDesc,
                    1,
                    IntSerializer,
                    null
                )
                bitField = 3
            } else {
                var input: Int
                var loop = true
                while (loop) {
                    // Keys may arrive in any order or be left out. -1 ends the object, and any
                    // index other than 0 or 1 throws.
                    input = decoderInput.decodeElementIndex(inputDesc)
                    when (input) {
                        -1 -> loop = false
                        0 -> {
                            // Passing the earlier value lets a repeated key build on it instead of
                            // starting fresh.
                            local0 = decoderInput.decodeSerializableElement(
                                inputDesc,
                                0,
                                CombinationDto.Serializer,
                                local0
                            )
                            bitField = bitField or 1
                        }

                        1 -> {
                            local1 = decoderInput.decodeNullableSerializableElement(
                                inputDesc,
                                1,
                                IntSerializer,
                                local1
                            )
                            bitField = bitField or 2
                        }

                        else -> throw UnknownFieldException(input)
                    }
                }
            }
            // The structure is closed before the object is built. The required-field check runs in
            // the constructor after this.
            decoderInput.endStructure(inputDesc)
            return CombinationPointClauseDto(
                bitField,
                local0 as CombinationDto?,
                local1 as Int?,
                null
            )
        }
    }
}
