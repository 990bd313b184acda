package decoder

import config.dto.ResponseTypeDto
import config.dto.StringResponseTypeDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

/**
 * Encodes the DTOs sent to the host as JSON text and decodes the host's JSON arguments. A list is
 * encoded item by item; an item of a sealed DTO keeps its type tag.
 */
@OptIn(InternalSerializationApi::class)
class ClientPluginDecoderProvider(private val json: Json) {

    fun <T : Any> encode(type: KClass<T>, value: T): ResponseTypeDto =
        StringResponseTypeDto(json.encodeToString(JsonElement.serializer(), toJson(type.serializerOrNull(), value)))

    fun <T : Any> decode(type: KClass<T>, value: Any): T = json.decodeFromString(type.serializer(), value as String)

    @Suppress("UNCHECKED_CAST")
    private fun toJson(serializer: KSerializer<*>?, value: Any?): JsonElement = when {
        value is List<*> -> JsonArray(value.map { toJson(null, it) })
        value == null -> json.parseToJsonElement("null")
        else -> json.encodeToJsonElement((serializer ?: serializerOf(value)) as KSerializer<Any>, value)
    }

    // The sealed parent's serializer when there is one, so the item keeps its type tag.
    private fun serializerOf(value: Any): KSerializer<*> =
        value.javaClass.superclass?.kotlin?.serializerOrNull() ?: value::class.serializer()
}
