package config.dto

import kotlinx.serialization.Serializable

/**
 * What went wrong on a stream: the error's message and its class name.
 */
@Serializable
data class ErrorDetailDto(
    val message: String?,
    val type: String?,
)
