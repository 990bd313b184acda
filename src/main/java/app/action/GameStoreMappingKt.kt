package app.action

import app.action2.ToClientActionDto
import app.config.isCreated
import app.mapping.mapGameAction
import app.mechanics.MechanicAction
import model.PlayerIndex
import store.core.ReduxConfig

fun ToClientActionDto.createGameState(
    currentPlayerId: String,
    gameStoreContract: ReduxConfig,
): MechanicAction {
    // The card provider is built here, but cards are read only when it is invoked.
    return mapGameAction(this, createPlayersCards(gameStoreContract, currentPlayerId))
}

fun createPlayersCards(gameStoreContract: ReduxConfig, currentPlayerId: String): PlayersCardsProvider {
    return PlayersCardsProvider(currentPlayerId) {
        // Cards are filled only in debug with a created config, otherwise empty; each player's
        // index is their list position.
        val players = if (gameStoreContract.isDebug && gameStoreContract.config.isCreated) {
            gameStoreContract.settings.fennelioPlayersList().mapIndexed { index, player ->
                PlayerIndex(player.userInfo, index) to player.options
            }.toMap()
        } else {
            emptyMap()
        }
        players
    }
}
