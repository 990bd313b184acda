package app.action2

import app.dto2.MessageDto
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
data class MessageMechanicActionDto(val message: MessageDto) : MechanicActionDto() {
    companion object {
        /**
         * Shared by write, childSerializers() and deserialize. Index 0 must be MessageDto's
         * serializer for the casts below to hold.
         */
        private val childSerializers: Array<KSerializer<*>> = arrayOf<KSerializer<*>>(MessageDto.serializer())

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun write(self: MessageMechanicActionDto, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            MechanicActionDto.write(self, output, serialDesc)

            // The cast is unchecked. It holds only while index 0 is MessageDto's serializer.
            output.encodeSerializableElement(serialDesc, 0, childSerializers[0] as KSerializer<MessageDto>, self.message)
        }

        fun serializer(): KSerializer<MessageMechanicActionDto> = Serializer


    }

    @Suppress("MEMBER_VISIBILITY_CAN_BE_PRIVATE")
    object Serializer :
        GeneratedSerializer<MessageMechanicActionDto> {

        /**
         * "message" names this subclass inside the MechanicActionDto sealed serializer. Renaming
         * it breaks decoding of data that is already encoded.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("message",
            this, 1).apply {
            addElement("message", false)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(childSerializers[0])

        override fun deserialize(decoder: Decoder): MessageMechanicActionDto {
            val serialDesc = descriptor
            val input: CompositeDecoder = decoder.beginStructure(serialDesc)

            var message: MessageDto? = null
            // bit 0 is set once the message has been read
            var seen = 0

            // Sequential mode always provides the single element, so the bit is set directly.
            if (input.decodeSequentially()) {
                message = input.decodeSerializableElement(serialDesc, 0, childSerializers[0]) as MessageDto
                seen = 1
            } else
                loop@ while (true) {
                    when (val decodeElementIndex = input.decodeElementIndex(serialDesc)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            // The earlier value is passed in, so a repeated key is decoded against
                            // what was already read.
                            message = input.decodeSerializableElement(serialDesc, 0, childSerializers[0], message) as MessageDto
                            seen = seen or 1
                        }
                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            input.endStructure(serialDesc)
            // A missing message throws MissingFieldException; the field has no default.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, serialDesc)
            }
            // message is non-null because bit 0 was checked above.
            return MessageMechanicActionDto(message!!)
        }

        override fun serialize(encoder: Encoder, value: MessageMechanicActionDto) {
            val serialDesc = descriptor

            val output = encoder.beginStructure(serialDesc)

            write(value, output, serialDesc)

            output.endStructure(serialDesc)
        }
    }

}
