/*
 * Holds a player's waiting state together with the time it started, for measuring elapsed
 * progress.
 */
package com.fennelio.logic.client.data.models

import com.zenvevan.data.models.player.PlayerIndexContract
import com.zenvevan.data.models.player.PlayerState

data class PlayerStateViewModel(
    override val index: Int,
    override val playerId: String,
    val startFromTime: Long,
    val state: PlayerState.PlayerWaitingState
) : PlayerIndexContract {

    /**
     * Returns time elapsed since startFromTime while the state is a progress state, else 0; for
     * example, start 1000 and now 4500 gives 3500.
     */
    fun getProgress(currentTimeInMilliseconds: Long) =
        if (state.isProgress || state.isProgressAttentionMode)
            currentTimeInMilliseconds - startFromTime
        else
            0L

}
