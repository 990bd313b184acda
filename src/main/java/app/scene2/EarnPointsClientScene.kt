/*
 * Per-player view of the earn-points scene: the viewer's own cards, only card counts for the
 * others, optional combinations and freza card. It is a PlayersSceneData and OtherPlayersCards but
 * not a BaseSceneData, with equality written by hand over all five constructor properties.
 */
package app.scene2

import app.combination.Combination
import cards2.GameCard

class EarnPointsClientScene(
    override val playerCards: List<GameCard>,
    override val otherPlayersCardsCount: Map<String, Int>,
    val combinations: List<Combination>?,
    val frezaCard: GameCard?,
    val whoPutCardFirstPlayerId: String
) : PlayersSceneData, OtherPlayersCards {
    override val sceneType: String = "EARN_POINTS"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarnPointsClientScene) return false

        if (playerCards != other.playerCards) return false
        if (otherPlayersCardsCount != other.otherPlayersCardsCount) return false
        if (combinations != other.combinations) return false
        if (frezaCard != other.frezaCard) return false
        if (whoPutCardFirstPlayerId != other.whoPutCardFirstPlayerId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playerCards.hashCode()
        result = 31 * result + otherPlayersCardsCount.hashCode()
        // A null combinations list or frezaCard adds 0, consistent with equals treating two nulls
        // as equal.
        result = 31 * result + (combinations?.hashCode() ?: 0)
        result = 31 * result + (frezaCard?.hashCode() ?: 0)
        result = 31 * result + whoPutCardFirstPlayerId.hashCode()
        return result
    }

    override fun toString(): String {
        // Cards print by index only to keep logs short; a null frezaCard prints as null.
        return "EarnPointsClientScene(playerCards=${playerCards.map { it.index }}, otherPlayersCardsCount=$otherPlayersCardsCount, combinations=$combinations, frezaCard=${frezaCard?.index}, whoPutCardFirstPlayerId='$whoPutCardFirstPlayerId')"
    }

}
