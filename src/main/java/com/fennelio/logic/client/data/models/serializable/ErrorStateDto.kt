/*
 * Serializable error state carrying a required game termination reason together with user info
 * that may be null.
 */
package com.fennelio.logic.client.data.models.serializable

import com.zenvevan.data.models.TerminationGameReason
import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import kotlinx.serialization.Serializable

@Serializable
data class ErrorStateDto(
    val userInfo: GameUserInfoDto?,
    val terminationGameReason: TerminationGameReason,
)
