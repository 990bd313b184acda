/*
 * Event subscription request for a path; arguments falls back to null when absent from input.
 */
package config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenvevan.plugin.data.models.serializable.EventSubscriptionRequestDto")
data class EventSubscriptionRequestDto(
    val path: String,
    val arguments: String? = null
)
