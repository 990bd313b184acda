/*
 * Serializable message that carries winner combination views; polymorphic MessageDto encoding tags
 * it with the serial name WINNER_COMBINATIONS.
 */
package app.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("WINNER_COMBINATIONS")
data class WinnerCombinationsMessageDto(
    override val id: String,
    override val createdAt: String,
    val combinations: List<WinnerCombinationViewModelDto>
) : MessageDto() {
    companion object
}
