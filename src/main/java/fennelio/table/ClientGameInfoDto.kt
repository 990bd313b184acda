package fennelio.table

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException
import partydto.PartyDto

/**
 * Uses the hand-written GameInfoDtoSerializer, so field order must match the descriptor indices 0
 * and 1.
 */
@Serializable(with = ClientGameInfoDto.GameInfoDtoSerializer::class)
data class ClientGameInfoDto(
    val gameNumber: Int,
    val party: PartyDto
) {
    companion object {
        fun serializer(): KSerializer<ClientGameInfoDto> {
            return GameInfoDtoSerializer
        }
    }

    @OptIn(InternalSerializationApi::class)
    object GameInfoDtoSerializer : GeneratedSerializer<ClientGameInfoDto> {
        /**
         * Two elements, both required, giving the mask 0b11 checked in deserialize.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.fennelio.logic.data.models.serializable.table.ClientGameInfoDto",
                this, 2
            ).also { it ->
                it.addElement("gameNumber", isOptional = false)
                it.addElement("party", isOptional = false)
            }

        /**
         * Order must match the element indices: Int for gameNumber, then PartyDto.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            PartyDto.serializer()
        )

        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            emptyArray()

        override fun serialize(encoder: Encoder, value: ClientGameInfoDto) {
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            writeSelf(value, output, serialDesc)
            output.endStructure(serialDesc)
        }

        fun writeSelf(
            self: ClientGameInfoDto,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            // Both fields are always written; neither is optional.
            output.encodeIntElement(serialDesc, 0, self.gameNumber)
            output.encodeSerializableElement(serialDesc, 1, PartyDto.serializer(), self.party)
        }

        override fun deserialize(decoder: Decoder): ClientGameInfoDto {
            val serialDesc = descriptor
            // Bit i is set once element i has been read; both elements (0b11) are required
            var bitMask1 = 0
            // 0 is only a placeholder. A real gameNumber of 0 is told apart from an absent one by
            // bit 0 of the mask.
            var localGameNumber = 0
            var localParty: PartyDto? = null
            val input = decoder.beginStructure(serialDesc)
            // Sequential formats supply gameNumber then party, so both bits are set without an
            // index loop.
            if (input.decodeSequentially()) { // Decoding in order
                localGameNumber = input.decodeIntElement(serialDesc, 0)
                bitMask1 = bitMask1 or 0b1
                localParty = input.decodeSerializableElement(serialDesc, 1, PartyDto.serializer(), null)
                bitMask1 = bitMask1 or 0b10
            } else { // Decoding in any order
                while (true) {
                    when (val index = input.decodeElementIndex(serialDesc)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            localGameNumber = input.decodeIntElement(serialDesc, 0)
                            bitMask1 = bitMask1 or 0b1
                        }
                        1 -> {
                            // A repeated "party" passes the earlier value as previousValue.
                            localParty = input.decodeSerializableElement(serialDesc, 1, PartyDto.serializer(), localParty)
                            bitMask1 = bitMask1 or 0b10
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            input.endStructure(serialDesc)
            // Example: input with only gameNumber leaves the mask at 0b01, which is not 0b11, so
            // party is reported missing.
            if (bitMask1 and 0b11 != 0b11) {
                throwMissingFieldException(bitMask1, 0b11, serialDesc)
            }
            // Reached only when bit 1 is set, so localParty is assigned and the !! holds.
            return ClientGameInfoDto(
                localGameNumber,
                localParty!!
            )
        }
    }
}
