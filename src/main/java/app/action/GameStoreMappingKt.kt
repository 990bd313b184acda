/*
 * Turns a to-client action DTO into a MechanicAction by passing mapGameAction a provider that
 * holds the current player's id and a deferred map of preset cards per player. Cards come from the
 * configured settings only in debug mode with created options; otherwise the map is empty.
 */
package app.action

import app.action2.ToClientActionDto
import app.config.isCreated
import app.payload.mapGameAction
import app.mechanics.MechanicAction
import model.PlayerIndex
import store.core.ReduxConfig

fun ToClientActionDto.createGameState(
    currentPlayerId: String,
    gameStoreContract: ReduxConfig,
): MechanicAction {
    return mapGameAction(createPlayersCards(gameStoreContract, currentPlayerId))
}

fun createPlayersCards(gameStoreContract: ReduxConfig, currentPlayerId: String): PlayersCardsProvider {
    return PlayersCardsProvider(currentPlayerId) {
        // Example: with two configured players the keys are PlayerIndex(id0, 0) and
        // PlayerIndex(id1, 1), in settings order.
        val players = if (gameStoreContract.isDebug && gameStoreContract.options.isCreated()) {
            gameStoreContract.settings.players.mapIndexed { index, player ->
                PlayerIndex(player.playerId, index) to player.cards
            }.toMap()
        } else {
            emptyMap()
        }
        players
    }
}
