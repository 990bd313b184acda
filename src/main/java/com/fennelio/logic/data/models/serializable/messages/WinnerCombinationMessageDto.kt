/*
 * Carries a reason, a list of combination details and the user's info as a serializable MessageDto
 * subtype.
 */
package com.fennelio.logic.data.models.serializable.messages

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationDetailsDto
import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic encoding writes WINNER_COMBINATIONS as the type tag, and decoding matches on it.
 */
@Serializable
@SerialName("WINNER_COMBINATIONS")
data class WinnerCombinationMessageDto(
    val reason: String,
    val combinations: List<CombinationDetailsDto>,
    val userInfo: GameUserInfoDto
): MessageDto()
