/*
 * Serializable badge kinds whose index values set the order Badge sorts by.
 */
package app.player.view

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.BadgeType")
enum class BadgeType(
    val index: Int
) {
    BYTE(1), HANGING_BYTE(2), N_BYTE(4), REJECTED_COMBINATIONS(8), WINNER(16)
}
