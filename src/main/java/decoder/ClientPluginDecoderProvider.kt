package decoder

import config.dto.ResponseTypeDto
import config.dto.StringResponseTypeDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * The plugin's wire codec: a value sent to the host is its JSON in a StringResponseTypeDto; a
 * request from the host is a JSON string. The type comes from the value (List::class gets its
 * element type too).
 */
class ClientPluginDecoderProvider(val json: Json) {
    inline fun <reified T : Any> encode(kClass: KClass<in T>, value: T): ResponseTypeDto =
        StringResponseTypeDto(json.encodeToString(json.serializersModule.serializer<T>(), value))

    inline fun <reified T : Any> decode(kClass: KClass<T>, value: Any): T =
        json.decodeFromString(json.serializersModule.serializer<T>(), value as String)
}
