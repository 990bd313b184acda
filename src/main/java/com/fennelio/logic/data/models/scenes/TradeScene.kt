/*
 * Full trade scene: each hand keyed by string, the trump card, the other cards as a full list, and
 * the shuffler's id. It shares the fixed trade scene id with TradeClientScene, which replaces
 * lists with counts.
 */
package com.fennelio.logic.data.models.scenes

import com.zenvevan.data.models.table.cards.GameCard

data class TradeScene(
    override val playersCards: Map<String, List<GameCard>>,
    val trumpCard: GameCard,
    val otherCards: List<GameCard>,
    val whoShuffleCardsPlayerId: String
) : FennelioScene(),
    TableScene {
    override val sceneId: String
        get() = "TRADE"

    override fun toString(): String {
        return buildString {
            append("TradeScene(")
            append("playersCards=")
            // Keeps the keys and swaps each card for its index, so a hand holding cards with index
            // 3 and 7 under key a prints as {a=[3, 7]}.
            append(playersCards.mapValues { it.value.map { it.index } })
            append(", ")
            append("trumpCard=")
            append(trumpCard.index)
            append(", ")
            append("otherCards=")
            append(otherCards.map { it.index })
            append(", ")
            append("whoShuffleCardsPlayerId='")
            append(whoShuffleCardsPlayerId)
            append("')")
        }
    }
}
