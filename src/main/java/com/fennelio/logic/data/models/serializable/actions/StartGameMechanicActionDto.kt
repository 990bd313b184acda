/*
 * Carries a room id, the creator's player id, a config and the user list as a MechanicActionDto
 * subtype.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.config.ConfigDto
import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import kotlinx.serialization.Serializable

@Serializable
data class StartGameMechanicActionDto(
    val roomId: String,
    val gameCreatorPlayerId: String,
    val config: ConfigDto,
    val users: List<GameUserInfoDto>
): MechanicActionDto()
