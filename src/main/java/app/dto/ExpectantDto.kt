/*
 * Sealed base for expectant payloads; each subclass is told apart on decoding by its serial name.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.ExpectantDto")
sealed class ExpectantDto
