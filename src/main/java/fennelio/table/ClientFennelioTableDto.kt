package fennelio.table

import x5.ConfigDto
import cards3.BribeDto
import cards3.ClientCardDeckDto
import clientdto.ClientPlayerDto
import game.bribes.CardOnTableDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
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
import scene.ClientSceneInfoDto

/**
 * Serialized by the hand-written TableDtoSerializer below, so the constructor parameters,
 * descriptor elements, childSerializers and the indices in writeSelf and deserialize must stay in
 * the same order (0 to 9).
 */
@Serializable(with = ClientFennelioTableDto.TableDtoSerializer::class)
data class ClientFennelioTableDto(
    val id: String,
    val version: String,
    val creationDateMillis: Long,
    val config: ConfigDto,
    val players: List<ClientPlayerDto>,
    val sceneInfo: ClientSceneInfoDto,
    val cardsOnTable: List<CardOnTableDto>,
    val bribes: List<BribeDto>,
    val cardDeck: ClientCardDeckDto?,
    val gameInfo: ClientGameInfoDto
) {
    companion object {
        fun serializer(): KSerializer<ClientFennelioTableDto> {
            return TableDtoSerializer
        }
    }

    @Suppress("unused")
    @OptIn(InternalSerializationApi::class)
    object TableDtoSerializer : GeneratedSerializer<ClientFennelioTableDto> {
        /**
         * The serial name is fixed here rather than taken from this package. It is part of the
         * descriptor's identity, so renaming it changes what formats see.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.fennelio.logic.data.models.serializable.table.ClientFennelioTableDto",
                this, 10
            ).also { it ->
                it.addElement("id", isOptional = false)
                it.addElement("version", isOptional = false)
                it.addElement("creationDateMillis", isOptional = false)
                it.addElement("config", isOptional = false)
                it.addElement("players", isOptional = false)
                it.addElement("sceneInfo", isOptional = false)
                it.addElement("cardsOnTable", isOptional = false)
                it.addElement("bribes", isOptional = false)
                // Only optional element. It is left out of the required mask 0x2FF (bits 0 to 7
                // and 9, bit 8 clear).
                it.addElement("cardDeck", isOptional = true)
                it.addElement("gameInfo", isOptional = false)
            }

        /**
         * Must match the element indices; index 8 is nullable because cardDeck may be null.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            ConfigDto.serializer(),
            ListSerializer(
                ClientPlayerDto.serializer()
            ),
            ClientSceneInfoDto.serializer(),
            ListSerializer(
                CardOnTableDto.serializer()
            ),
            ListSerializer(
                BribeDto.serializer()
            ),
            ClientCardDeckDto.serializer().nullable,
            ClientGameInfoDto.GameInfoDtoSerializer,
        )

        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            emptyArray()

        override fun serialize(encoder: Encoder, value: ClientFennelioTableDto) {
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            writeSelf(value, output, serialDesc)
            output.endStructure(serialDesc)
        }

        fun writeSelf(
            self: ClientFennelioTableDto,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            // Elements are written in index order. Formats that decode sequentially depend on this
            // order.
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeStringElement(serialDesc, 1, self.version)
            output.encodeLongElement(serialDesc, 2, self.creationDateMillis)
            output.encodeSerializableElement(serialDesc, 3, ConfigDto.serializer(), self.config)
            output.encodeSerializableElement(serialDesc, 4, ListSerializer(ClientPlayerDto.serializer()), self.players)
            output.encodeSerializableElement(serialDesc, 5, ClientSceneInfoDto.serializer(), self.sceneInfo)
            output.encodeSerializableElement(serialDesc, 6, ListSerializer(CardOnTableDto.serializer()), self.cardsOnTable)
            output.encodeSerializableElement(serialDesc, 7, ListSerializer(BribeDto.serializer()), self.bribes)
            // A null deck is skipped unless the format asks for defaults, so a round trip without
            // it takes the "missing" path on decode and still yields null.
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.cardDeck != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, ClientCardDeckDto.serializer(), self.cardDeck)
            }
            output.encodeSerializableElement(serialDesc, 9, ClientGameInfoDto.GameInfoDtoSerializer, self.gameInfo)
        }

        override fun deserialize(decoder: Decoder): ClientFennelioTableDto {
            val serialDesc = descriptor
            // Bit i is set once element i has been read; all but cardDeck (0x2FF) are required
            var bitMask1 = 0
            var localId: String? = null
            var localVersion: String? = null
            // 0L is only a placeholder; bit 2 of the mask, not this value, records whether the
            // field was read.
            var localCreationDateMillis = 0L
            var localConfig: ConfigDto? = null
            var localPlayers: List<ClientPlayerDto>? = null
            var localSceneInfo: ClientSceneInfoDto? = null
            var localCardsOnTable: List<CardOnTableDto>? = null
            var localBribes: List<BribeDto>? = null
            var localCardDeck: ClientCardDeckDto? = null
            var localGameInfo: ClientGameInfoDto? = null
            val input = decoder.beginStructure(serialDesc)
            // The format promises every element in index order, so no index loop is needed and all
            // ten bits get set.
            if (input.decodeSequentially()) { // Decoding in order
                localId = input.decodeStringElement(serialDesc, 0)
                bitMask1 = bitMask1 or 0b1
                localVersion = input.decodeStringElement(serialDesc, 1)
                bitMask1 = bitMask1 or 0b10
                localCreationDateMillis = input.decodeLongElement(serialDesc, 2)
                bitMask1 = bitMask1 or 0b100
                localConfig = input.decodeSerializableElement(serialDesc, 3, ConfigDto.serializer(), null)
                bitMask1 = bitMask1 or 0b1000
                localPlayers = input.decodeSerializableElement(serialDesc, 4, ListSerializer(ClientPlayerDto.serializer()), null)
                bitMask1 = bitMask1 or 0b10000
                localSceneInfo = input.decodeSerializableElement(serialDesc, 5, ClientSceneInfoDto.serializer(), null)
                bitMask1 = bitMask1 or 0b100000
                localCardsOnTable = input.decodeSerializableElement(serialDesc, 6, ListSerializer(CardOnTableDto.serializer()), null)
                bitMask1 = bitMask1 or 0b1000000
                localBribes = input.decodeSerializableElement(serialDesc, 7, ListSerializer(BribeDto.serializer()), null)
                bitMask1 = bitMask1 or 0b10000000
                localCardDeck = input.decodeNullableSerializableElement(serialDesc, 8, ClientCardDeckDto.serializer(), null)
                bitMask1 = bitMask1 or 0b100000000
                localGameInfo = input.decodeSerializableElement(serialDesc, 9, ClientGameInfoDto.GameInfoDtoSerializer, null)
                bitMask1 = bitMask1 or 0b1000000000
            } else { // Decoding in any order
                while (true) {
                    // Indices arrive in any order until DECODE_DONE. A repeated index overwrites
                    // primitives and passes the earlier object as previousValue. An index outside
                    // 0 to 9 throws UnknownFieldException.
                    when (val index = input.decodeElementIndex(serialDesc)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            localId = input.decodeStringElement(serialDesc, 0)
                            bitMask1 = bitMask1 or 0b1
                        }
                        1 -> {
                            localVersion = input.decodeStringElement(serialDesc, 1)
                            bitMask1 = bitMask1 or 0b10
                        }
                        2 -> {
                            localCreationDateMillis = input.decodeLongElement(serialDesc, 2)
                            bitMask1 = bitMask1 or 0b100
                        }
                        3 -> {
                            localConfig = input.decodeSerializableElement(serialDesc, 3, ConfigDto.serializer(), localConfig)
                            bitMask1 = bitMask1 or 0b1000
                        }
                        4 -> {
                            localPlayers = input.decodeSerializableElement(serialDesc, 4, ListSerializer(ClientPlayerDto.serializer()), localPlayers)
                            bitMask1 = bitMask1 or 0b10000
                        }
                        5 -> {
                            localSceneInfo = input.decodeSerializableElement(serialDesc, 5, ClientSceneInfoDto.serializer(), localSceneInfo)
                            bitMask1 = bitMask1 or 0b100000
                        }
                        6 -> {
                            localCardsOnTable = input.decodeSerializableElement(serialDesc, 6, ListSerializer(CardOnTableDto.serializer()), localCardsOnTable)
                            bitMask1 = bitMask1 or 0b1000000
                        }
                        7 -> {
                            localBribes = input.decodeSerializableElement(serialDesc, 7, ListSerializer(BribeDto.serializer()), localBribes)
                            bitMask1 = bitMask1 or 0b10000000
                        }
                        8 -> {
                            localCardDeck = input.decodeNullableSerializableElement(serialDesc, 8, ClientCardDeckDto.serializer(), localCardDeck)
                            bitMask1 = bitMask1 or 0b100000000
                        }
                        9 -> {
                            localGameInfo = input.decodeSerializableElement(serialDesc, 9, ClientGameInfoDto.GameInfoDtoSerializer, localGameInfo)
                            bitMask1 = bitMask1 or 0b1000000000
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            input.endStructure(serialDesc)
            // Example: input without "players" leaves the mask at 0x2EF; 0x2EF and 0x2FF is 0x2EF,
            // not 0x2FF, so the missing field is reported. A missing cardDeck alone gives 0x2FF
            // and passes.
            if (bitMask1 and 0x2FF != 0x2FF) {
                throwMissingFieldException(bitMask1, 0x2FF, serialDesc)
            }
            // After the mask check every required local has been assigned, so the !! cannot throw.
            // cardDeck is null when bit 8 (0x100) was never set.
            return ClientFennelioTableDto(
                localId!!,
                localVersion!!,
                localCreationDateMillis,
                localConfig!!,
                localPlayers!!,
                localSceneInfo!!,
                localCardsOnTable!!,
                localBribes!!,
                if (bitMask1 and 0x100 == 0) null else localCardDeck,
                localGameInfo!!
            )
        }
    }
}
