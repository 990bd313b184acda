package app.action2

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class MessageFromClientActionDto(
    override val playerId: String,
    val message: String? = null,
    val phrase: String? = null,
    val stickerUrl: String? = null
) : FromClientActionDto() {
    companion object {

        @JvmStatic
        fun write(self: MessageFromClientActionDto, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The base class's elements are written before index 0.
            FromClientActionDto.writeSelf(self, output, serialDesc)

            output.encodeStringElement(serialDesc, 0, self.playerId)

            // A null field is left out unless the format is set to encode defaults. When read
            // back, a missing field keeps its null default.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.message != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.message)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.phrase != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.phrase)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.stickerUrl != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, self.stickerUrl)
            }
        }

        fun serializer(): KSerializer<MessageFromClientActionDto> = Serializer

    }

    @Suppress("MEMBER_VISIBILITY_CAN_BE_PRIVATE")
    object Serializer :
        GeneratedSerializer<MessageFromClientActionDto> {

        /**
         * The serial name "msg" identifies this class when it is encoded through a sealed-class
         * serializer. Renaming it stops already encoded data from decoding. The element count of 4
         * must match the addElement calls and childSerializers.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("msg",
            this, 4).apply {
            // Not optional, because playerId has no default value. Each index is fixed by the
            // order of these calls, which write and deserialize rely on.
            addElement("playerId", false)
            addElement("message", true)
            addElement("phrase", true)
            addElement("stickerUrl", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )

        override fun deserialize(decoder: Decoder): MessageFromClientActionDto {
            val serialDesc = descriptor
            val input: CompositeDecoder = decoder.beginStructure(serialDesc)

            var playerId: String? = null
            var message: String? = null
            var phrase: String? = null
            var stickerUrl: String? = null
            // bit i is set once element i has been read
            var seen = 0

            // In sequential mode the format supplies every element in index order. So all four
            // bits are set: 15 = 0b1111.
            if (input.decodeSequentially()) {
                playerId = input.decodeStringElement(serialDesc, 0)
                message = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, null)
                phrase = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, null)
                stickerUrl = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, null)
                seen = 15
            } else
                loop@ while (true) {
                    when (val decodeElementIndex = input.decodeElementIndex(serialDesc)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            playerId = input.decodeStringElement(serialDesc, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            // The earlier value is passed in, so a key that appears twice is
                            // decoded against what was already read.
                            message = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, message)
                            seen = seen or 2
                        }
                        2 -> {
                            phrase = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, phrase)
                            seen = seen or 4
                        }
                        3 -> {
                            stickerUrl = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, stickerUrl)
                            seen = seen or 8
                        }
                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            input.endStructure(serialDesc)
            // Only bit 0 (playerId) is required. A missing optional field stays null, but a
            // missing playerId throws MissingFieldException here.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, serialDesc)
            }
            // playerId is non-null here because bit 0 was checked above.
            return MessageFromClientActionDto(playerId!!, message, phrase, stickerUrl)
        }

        override fun serialize(encoder: Encoder, value: MessageFromClientActionDto) {
            val serialDesc = descriptor

            val output = encoder.beginStructure(serialDesc)

            write(value, output, serialDesc)

            output.endStructure(serialDesc)
        }
    }
}
