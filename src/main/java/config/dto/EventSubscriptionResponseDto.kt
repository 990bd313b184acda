/*
 * Sealed base of subscription responses; decoding picks the subclass by its serial-name tag, such
 * as "error".
 */
package config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenvevan.plugin.data.models.serializable.EventSubscriptionResponseDto")
sealed class EventSubscriptionResponseDto
