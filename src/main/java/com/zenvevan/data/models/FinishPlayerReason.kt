/*
 * Contract for reasons tied to one player: nullable id plus connection state.
 */
package com.zenvevan.data.models

import com.zenvevan.data.models.player.PlayerConnectionState

interface FinishPlayerReason {
    val playerId: String?
    val connectionState: PlayerConnectionState
}
