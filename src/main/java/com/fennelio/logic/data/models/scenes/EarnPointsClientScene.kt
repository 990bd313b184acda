/*
 * One player's client view of the point-earning phase: their own cards, a card count for each
 * other player, optional combinations and freza card, and who put a card first.
 */
package com.fennelio.logic.data.models.scenes

import androidx.annotation.Keep
import com.fennelio.logic.data.models.table.combinations.Combination
import com.zenvevan.data.models.table.cards.GameCard

@Keep
data class EarnPointsClientScene(
    override val playerCards: List<GameCard>,
    override val otherPlayersCardsCount: Map<String, Int>,
    val combinations: List<Combination>?,
    val frezaCard: GameCard?,
    val whoPutCardFirstPlayerId: String,
) : ClientSceneData, TableClientScene {

    /**
     * Same identifier as EarnPointsScene.
     */
    override val sceneId: String
        get() = "EARN_POINTS"

    override fun toString(): String {
        // Cards are printed as their indexes only, and a null freza card prints as null.
        val cardIndexes = playerCards.map(GameCard::index)
        return "EarnPointsClientScene(" +
                "playerCards=$cardIndexes, " +
                "otherPlayersCardsCount=$otherPlayersCardsCount, " +
                "combinations=$combinations, " +
                "frezaCard=${frezaCard?.index}, " +
                "whoPutCardFirstPlayerId='$whoPutCardFirstPlayerId')"
    }
}
