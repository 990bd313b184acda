package app.table.scene

import cards2.GameCard
import fennelio.game.FennelioPlayer

/**
 * Player updates when a scene starts. Only the update used before a deal is written here: the
 * player holds [cards] and shuffles when he is [shufflerId].
 */
class PlayerSceneReducer {
    fun updatePlayer(player: FennelioPlayer, cards: List<GameCard>, shufflerId: String): FennelioPlayer =
        player.copy(cards = cards, options = player.options.copy(isShuffleCards = player.playerId == shufflerId))
}
