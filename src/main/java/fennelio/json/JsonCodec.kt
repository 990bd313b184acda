/*
 * Wraps a configured kotlinx Json instance so that it can serve as a Codec.
 */
package fennelio.json

import kotlinx.serialization.json.Json

class JsonCodec(
    val format: Json,
) : Codec
