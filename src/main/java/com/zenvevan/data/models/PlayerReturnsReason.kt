/*
 * Continue-game reason tagged PLAYER_RETURNS, carrying the returning player's id.
 */
package com.zenvevan.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PLAYER_RETURNS")
data class PlayerReturnsReason(val playerId: String) : ContinueGameReason()
