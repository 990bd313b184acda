/*
 * Holds an enabled flag and an optional list of card numbers, which decodes to null when the field
 * is absent.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.CardStateViewModelDto")
data class CardStateViewModelDto(
    val enabled: Boolean,
    val enabledCards: List<Int>? = null
)
