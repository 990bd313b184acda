/*
 * Client-side trade scene: the viewer's own cards, other hands only as counts, the trump card, a
 * bare count of the other cards and the shuffler's id. It uses the same fixed scene id as
 * TradeScene, which holds full card lists instead of counts.
 */
package com.fennelio.logic.data.models.scenes

import com.zenvevan.data.models.table.cards.GameCard

data class TradeClientScene(
    override val playerCards: List<GameCard>,
    override val otherPlayersCardsCount: Map<String, Int>,
    val trumpCard: GameCard,
    val otherCardsCount: Int,
    val whoShuffleCardsPlayerId: String
) : ClientSceneData, TableClientScene {
    override val sceneId: String
        get() = "TRADE"

    /**
     * Prints each card only by its index rather than its own toString, so the output shows indexes
     * in place of card details.
     */
    override fun toString(): String {
        return buildString {
            append("TradeClientScene(")
            append("playerCards=")
            append(playerCards.map { it.index })
            append(", ")
            append("otherPlayersCardsCount=")
            append(otherPlayersCardsCount)
            append(", ")
            append("trumpCard=")
            append(trumpCard.index)
            append(", ")
            append("otherCardsCount=")
            append(otherCardsCount)
            append(", ")
            append("whoShuffleCardsPlayerId='")
            append(whoShuffleCardsPlayerId)
            append("')")
        }
    }
}
