package com.fennelio.logic.data.models.serializable.player

import com.fennelio.logic.data.models.serializable.player.options.PlayerOptionsDto
import com.fennelio.logic.data.models.serializable.player.points.PlayerPointsDto
import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import com.zenvevan.data.models.serializable.player.PlayerStateDto
import kotlinx.serialization.Serializable

/**
 * Unlike FennelioPlayerDto, this has no hand, and cards and amountOfCards are nullable, so readers
 * must handle either being null.
 */
@Serializable
data class ClientFennelioPlayerDto(
    val userInfo: GameUserInfoDto,
    val state: PlayerStateDto,
    val options: PlayerOptionsDto,
    val points: PlayerPointsDto,
    val cards: List<Int>?,
    val amountOfCards: Int?
)
