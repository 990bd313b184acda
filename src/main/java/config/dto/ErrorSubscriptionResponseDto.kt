/*
 * Subscription response variant tagged "error", pairing the subscribed path with its error
 * details.
 */
package config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("error")
data class ErrorSubscriptionResponseDto(
    val path: String,
    val error: ErrorDetailDto
): EventSubscriptionResponseDto()
