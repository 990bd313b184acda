/*
 * Sealed base for typed response values, resolved to a subclass by its serial-name tag.
 */
package config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenvevan.plugin.data.models.serializable.ResponseTypeDto")
sealed class ResponseTypeDto
