package app.action2

import cards2.Suit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class TrumpMechanicActionDto(
    val suit: Suit
) : MechanicActionDto() {
    companion object {
        /**
         * Shared by write, childSerializers() and deserialize. Index 0 must stay Suit's
         * serializer, because all three index into it.
         */
        private val childSerializers: Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Suit.serializer()
        )


        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun write(self: TrumpMechanicActionDto, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            MechanicActionDto.write(self, output, serialDesc)

            // The cast is unchecked. It holds only while index 0 is Suit's serializer.
            output.encodeSerializableElement(serialDesc, 0, childSerializers[0] as KSerializer<Suit>, self.suit)
        }

        fun serializer(): KSerializer<TrumpMechanicActionDto> = Serializer

    }

    @Suppress("MEMBER_VISIBILITY_CAN_BE_PRIVATE")
    object Serializer :
        GeneratedSerializer<TrumpMechanicActionDto> {

        /**
         * "trump" names this subclass inside the MechanicActionDto sealed serializer. Renaming it
         * breaks decoding of data that is already encoded.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("trump",
            this, 1).apply {
            addElement("suit", false)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(childSerializers[0])

        override fun deserialize(decoder: Decoder): TrumpMechanicActionDto {
            val serialDesc = descriptor
            val input: CompositeDecoder = decoder.beginStructure(serialDesc)

            var suit: Suit? = null
            // bit 0 is set once the suit has been read
            var seen = 0

            // Sequential mode always provides the single element, so the bit is set directly.
            if (input.decodeSequentially()) {
                suit = input.decodeSerializableElement(serialDesc, 0, childSerializers[0]) as Suit
                seen = 1
            } else
                loop@ while (true) {
                    when (val decodeElementIndex = input.decodeElementIndex(serialDesc)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            suit = input.decodeSerializableElement(serialDesc, 0, childSerializers[0], suit) as Suit
                            seen = seen or 1
                        }
                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            input.endStructure(serialDesc)
            // A missing suit throws MissingFieldException here rather than failing later at
            // suit!!.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, serialDesc)
            }
            // suit is non-null because bit 0 was checked above.
            return TrumpMechanicActionDto(suit!!)
        }

        override fun serialize(encoder: Encoder, value: TrumpMechanicActionDto) {
            val serialDesc = descriptor

            val output = encoder.beginStructure(serialDesc)

            write(value, output, serialDesc)

            output.endStructure(serialDesc)
        }
    }

}
