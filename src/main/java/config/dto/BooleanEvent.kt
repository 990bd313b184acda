package config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "bool" is this subclass's discriminator value (judged: the tag is not in the code).
 */
@Serializable
@SerialName("bool")
data class BooleanEvent(
    val value: Boolean
): ResponseTypeDto()
