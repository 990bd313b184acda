/*
 * Holds the full trade scene: every player's hand keyed by player id, the trump card, the leftover
 * cards and the shuffler's id, all of which TradeClientScene reduces to counts.
 */
package app.scene2

import cards2.GameCard

data class TradeScene(override val playersCards: Map<String, List<GameCard>>,
                      val trumpCard: GameCard, // козырная карта
                      val otherCards: List<GameCard>,
                      val whoShuffleCardsPlayerId: String) :
    BaseSceneData(),
    PlayersCards {

    override val sceneType: String = "TRADE"

    override fun toString(): String {
        // Hands and cards print as index lists.
        return "TradeScene(playersCards=${playersCards.mapValues { it.value.map { it.index } }}, trumpCard=${trumpCard.index}, otherCards=${otherCards.map { it.index }}, whoShuffleCardsPlayerId='$whoShuffleCardsPlayerId')"
    }
}
