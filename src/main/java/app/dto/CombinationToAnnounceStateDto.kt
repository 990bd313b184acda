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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Only combinations is required. The accepted and declined lists are optional, and a missing key
 * decodes to null rather than to an empty list.
 */
@Serializable
class CombinationToAnnounceStateDto {
    val combinations: MutableList<CombinationDto>
    val acceptedCombinations: MutableList<CombinationDto>?
    val declinedCombinations: MutableList<CombinationDto>?

    constructor(
        combinations: MutableList<CombinationDto>,
        acceptedCombinations: MutableList<CombinationDto>?,
        declinedCombinations: MutableList<CombinationDto>?,
    ) {
        // The lists are stored as passed, without copying. Later changes made through any other
        // reference show up in equals, hashCode and output.
        this.combinations = combinations
        this.acceptedCombinations = acceptedCombinations
        this.declinedCombinations = declinedCombinations
    }

    // Used by the serializer; seen1 holds one bit per decoded field.
    constructor(
        seen1: Int,
        combinations: MutableList<CombinationDto>?,
        acceptedCombinations: MutableList<CombinationDto>?,
        declinedCombinations: MutableList<CombinationDto>?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) {
        // Bit 0 marks combinations. If it is unset, decoding stops here with a missing-field error
        // instead of failing on the !! below.
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, CombinationToAnnounceStateDtoSerializer.descriptor)
        }
        this.combinations = combinations!!
        // Bits 1 and 2 (values 2 and 4) mark the accepted and declined lists. For example, seen1 =
        // 5 (0b101) means declined was read but accepted was absent, so accepted becomes null.
        this.acceptedCombinations = if ((seen1 and 2) == 0) null else acceptedCombinations
        this.declinedCombinations = if ((seen1 and 4) == 0) null else declinedCombinations
    }

    companion object {
        /**
         * There is one list serializer per element index. The nullable wrapping for slots 1 and 2
         * is added where it is needed, not stored here.
         */
        private val childSerializers: Array<KSerializer<List<CombinationDto>>> =
            arrayOf(
                ArrayListSerializer(CombinationDto.Serializer),
                ArrayListSerializer(CombinationDto.Serializer),
                ArrayListSerializer(CombinationDto.Serializer)
            )

        fun serializer(): KSerializer<CombinationToAnnounceStateDto> =
            CombinationToAnnounceStateDtoSerializer

        @JvmStatic
        fun writeSelf(
            self: CombinationToAnnounceStateDto,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
        ) {
            val cachedChildSerializers = this.childSerializers
            output.encodeSerializableElement(serialDesc, 0, cachedChildSerializers[0], self.combinations)
            // A null list is left out unless the format encodes defaults. An empty list is still
            // written, so empty and null stay distinct after a round trip.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    1
                ) || self.acceptedCombinations != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                1,
                cachedChildSerializers[1],
                self.acceptedCombinations
            )
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    2
                ) || self.declinedCombinations != null
            ) output.encodeNullableSerializableElement(
                serialDesc,
                2,
                cachedChildSerializers[2],
                self.declinedCombinations
            )
        }
    }

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is CombinationToAnnounceStateDto) return false

        // List equality compares elements in order. The same combinations in a different order are
        // not equal.
        if (combinations != other.combinations) return false
        if (acceptedCombinations != other.acceptedCombinations) return false
        if (declinedCombinations != other.declinedCombinations) return false

        return true
    }

    /**
     * Example: when both optional lists are null, the result is 31 * 31 * combinations.hashCode()
     * = 961 * combinations.hashCode().
     */
    override fun hashCode(): Int {
        var result = combinations.hashCode()
        result = 31 * result + (acceptedCombinations?.hashCode() ?: 0)
        result = 31 * result + (declinedCombinations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CombinationToAnnounceStateDto(" +
                "combinations=$combinations, " +
                "acceptedCombinations=$acceptedCombinations, " +
                "declinedCombinations=$declinedCombinations" +
                ")"
    }

    object CombinationToAnnounceStateDtoSerializer :
        GeneratedSerializer<CombinationToAnnounceStateDto> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.fennelio.logic.client.data.models.serializable.CombinationToAnnounceStateDto",
                this,
                3
            ).apply {
                addElement("combinations", false)
                addElement("acceptedCombinations", true)
                addElement("declinedCombinations", true)
            }

        override fun serialize(
            encoder: Encoder,
            value: CombinationToAnnounceStateDto,
        ) {
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            CombinationToAnnounceStateDto.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return super.typeParametersSerializers()
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val cachedChildSerializers = CombinationToAnnounceStateDto.childSerializers
            // Slots 1 and 2 are reported as nullable to match the optional elements in the
            // descriptor.
            return arrayOf(
                cachedChildSerializers[0],
                cachedChildSerializers[1].nullable,
                cachedChildSerializers[2].nullable
            )
        }

        override fun deserialize(decoder: Decoder): CombinationToAnnounceStateDto {
            val inputDesc = descriptor
            val decoderInput: CompositeDecoder = decoder.beginStructure(inputDesc)
            val cachedChildSerializers = CombinationToAnnounceStateDto.childSerializers
            var bitField = 0
            var local0: Any? = null
            var local1: Any? = null
            var local2: Any? = null
            if (decoderInput.decodeSequentially()) {
                local0 = decoderInput.decodeSerializableElement(
                    inputDesc,
                    0,
                    cachedChildSerializers[0],
                    null
                )
                local1 = decoderInput.decodeNullableSerializableElement(
                    inputDesc,
                    1,
                    cachedChildSerializers[1],
                    null
                )
                local2 = decoderInput.decodeNullableSerializableElement(
                    inputDesc,
                    2,
                    cachedChildSerializers[2],
                    null
                )
                // Sequential decoding reads all three elements, so every bit is set (7 = 0b111).
                bitField = 7
            } else {
                var local3: Int
                var loop = true
                while (loop) {
                    // Keys may arrive in any order or be left out. -1 ends the object, and any
                    // index above 2 throws.
                    local3 = decoderInput.decodeElementIndex(inputDesc)
                    when (local3) {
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

                        1 -> {
                            local1 = decoderInput.decodeNullableSerializableElement(
                                inputDesc,
                                1,
                                cachedChildSerializers[1],
                                local1
                            )
                            bitField = bitField or 2
                        }

                        2 -> {
                            local2 = decoderInput.decodeNullableSerializableElement(
                                inputDesc,
                                2,
                                cachedChildSerializers[2],
                                local2
                            )
                            bitField = bitField or 4
                        }

                        else -> throw UnknownFieldException(local3)
                    }
                }
            }
            // The structure is closed before construction. The constructor then turns any unset
            // optional bit into null.
            decoderInput.endStructure(inputDesc)
            return CombinationToAnnounceStateDto(
                bitField,
                local0 as MutableList<CombinationDto>?,
                local1 as MutableList<CombinationDto>?,
                local2 as MutableList<CombinationDto>?,
                null
            )
        }
    }
}
