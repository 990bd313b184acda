/*
 * Implements JsonDecoder by parsing the string into a saved-state DTO with the injected Json
 * format, then converting it with toWrapper; malformed JSON throws from decodeFromString.
 */
package app.json

import app.convert.toWrapper
import app.dto.ClientAppSavedStateDto
import app.player.view.ClientAppSavedState
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class FormatJsonDecoder(private val format: Json) : JsonDecoder {

    override fun decode(json: String): ClientAppSavedState {
        return format.decodeFromString<ClientAppSavedStateDto>(json).toWrapper()
    }

}
