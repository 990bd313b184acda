/*
 * Holds a combinations message: the list of combination types plus the user info of the player it
 * concerns, sent as a MessageDto subtype.
 */
package com.fennelio.logic.data.models.serializable.messages

import com.fennelio.logic.data.models.table.combinations.CombinationType
import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("COMBINATIONS")
data class CombinationMessageDto(
    val combinationTypes: List<CombinationType>,
    val userInfo: GameUserInfoDto,
) : MessageDto()
