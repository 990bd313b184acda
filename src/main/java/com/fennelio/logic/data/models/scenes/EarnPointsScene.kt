/*
 * Full-table state of the point-earning phase, keyed by player ID: every player's cards and
 * combinations, the optional freza card, and who put a card first.
 */
package com.fennelio.logic.data.models.scenes

import androidx.annotation.Keep
import com.fennelio.logic.data.models.table.combinations.Combination
import com.zenvevan.data.models.table.cards.GameCard

@Keep
data class EarnPointsScene(
    override val playersCards: Map<String, List<GameCard>>,
    val combinations: Map<String, List<Combination>>?,
    val frezaCard: GameCard?,
    val whoPutCardFirstPlayerId: String,
): FennelioScene(), TableScene {

    override val sceneId: String
        get() = "EARN_POINTS"

    override fun toString(): String {
        // Keeps the player keys but replaces each card list with its list of card indexes, and
        // that is what toString prints.
        val playersCardIndexes = playersCards.mapValues { entry ->
            entry.value.map(GameCard::index)
        }
        return "EarnPointsScene(" +
                "playersCards=$playersCardIndexes, " +
                "combinations=$combinations, " +
                "frezaCard=${frezaCard?.index}, " +
                "whoPutCardFirstPlayerId='$whoPutCardFirstPlayerId')"
    }
}
