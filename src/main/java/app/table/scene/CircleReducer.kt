/*
 * Updates players' circle counters and suit-choice flags inside an AppState. The input's table is
 * only read, and the result is stored as savedTable in a copied state. A suit choice advances the
 * current turn player's circle, while a trump action resets every circle and records the trump
 * suit.
 */
package app.table.scene

import app.mechanics.SuitChoiceMechanicAction
import app.mechanics.TrumpMechanicAction
import app.state.AppState
import logging.Logger
import model.findById
import model.idPredicateFactory
import playeroptions.PlayerOptions
import util.updateWhere

class CircleReducer(
    private val logger: Logger
) {
    fun reduceCircleIncrement(state: AppState, action: SuitChoiceMechanicAction): AppState {
        val table = state.table
        val player = table.players.findById(action.currentTurnPlayerId)
        // When nextCircleOrNull gives null, a warning is logged and the player keeps the current
        // numberOfCircle, so the counter does not move.
        val nextCircle = player.options.nextCircleOrNull() ?: run {
            logger.warn(message = "Can't support this circle increment")
            player.options.numberOfCircle
        }
        // Without a suit, only the current turn player is replaced, matched by id. Every other
        // player stays exactly as before.
        return if (action.suit == null) {
            state.copy(savedTable = table.copy(players = table.players.updateWhere(player.copy(options = player.options.copy(numberOfCircle = nextCircle)),
                idPredicateFactory(player.playerId))))
        } else {
            // every other player takes the circle of the player whose turn it is
            state.copy(savedTable = table.copy(players = table.players.map { tablePlayer ->
                val isCurrentTurnPlayer = action.currentTurnPlayerId == tablePlayer.playerId
                // Only the current turn player ends with isChoseSuit and isChoseSuitInLastGame set
                // to true. The others get false, and they copy that player's circle from before
                // the increment.
                tablePlayer.copy(options = tablePlayer.options.copy(
                    numberOfCircle = if (isCurrentTurnPlayer) nextCircle else player.options.numberOfCircle,
                    isChoseSuit = isCurrentTurnPlayer,
                    isChoseSuitInLastGame = isCurrentTurnPlayer,
                ))
            }))
        }
    }

    /**
     * In one table copy, every player's circle goes back to CIRCLE_NOT_STARTED and the party trump
     * becomes action.suit.
     */
    fun reduceCircleReset(state: AppState, action: TrumpMechanicAction): AppState {
        val table = state.table
        return state.copy(
            savedTable = table.copy(
                players = table.players.map { it.copy(options = it.options.copy(numberOfCircle = PlayerOptions.RoundNumber.CIRCLE_NOT_STARTED)) },
                gameInfo = table.gameInfo.copy(party = table.gameInfo.party.copy(trump = action.suit))
            )
        )
    }
}
