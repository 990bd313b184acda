/*
 * Integer response value, tagged "int" when serialized through the sealed ResponseTypeDto base.
 */
package config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("int")
data class IntResponseTypeDto(
    val value: Int
): ResponseTypeDto()
