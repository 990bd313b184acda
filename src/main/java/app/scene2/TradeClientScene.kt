/*
 * Holds one player's view of the trade scene: their own cards in full, but only counts for other
 * players' hands and the leftover cards, plus the trump card and who shuffled.
 */
package app.scene2

import cards2.GameCard

data class TradeClientScene(override val playerCards: List<GameCard>,
                            override val otherPlayersCardsCount: Map<String, Int>,

                            val trumpCard: GameCard, // козырная карта
                            val otherCardsCount: Int,
                            val whoShuffleCardsPlayerId: String
                            ) :
    PlayersSceneData,
    OtherPlayersCards {

    override val sceneType: String = "TRADE"

    override fun toString(): String {
        // Cards are printed by index only, keeping log output short.
        return "TradeClientScene(playerCards=${playerCards.map { it.index }}, otherPlayersCardsCount=$otherPlayersCardsCount, trumpCard=${trumpCard.index}, otherCardsCount=$otherCardsCount, whoShuffleCardsPlayerId='$whoShuffleCardsPlayerId')"
    }
}
