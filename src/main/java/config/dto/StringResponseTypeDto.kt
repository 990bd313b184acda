/*
 * String response value, tagged "string" when serialized through the sealed ResponseTypeDto base.
 */
package config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("string")
data class StringResponseTypeDto(
    val value: String
): ResponseTypeDto()
