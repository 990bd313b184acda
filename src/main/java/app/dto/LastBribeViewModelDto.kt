/*
 * Display form of the last-bribe state, carrying full user info and card view models where the
 * state holds plain ids.
 */
package app.dto

import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.LastBribeViewModelDto")
data class LastBribeViewModelDto(
    val whoPutFirstCardUser: GameUserInfoDto,
    val whoGotBribeUser: GameUserInfoDto,
    val cards: List<CardOnTableViewModelDto>
)
