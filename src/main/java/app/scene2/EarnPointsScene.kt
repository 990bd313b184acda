/*
 * Full-table form of the earn-points scene, mapping each player id to a hand and to combinations;
 * it extends BaseSceneData and defines equality by hand over the four constructor properties.
 */
package app.scene2

import app.combination.Combination
import cards2.GameCard

class EarnPointsScene(
    override val playersCards: Map<String, List<GameCard>>,
    val combinations: Map<String, List<Combination>>?,
    val frezaCard: GameCard?,
    val whoPutCardFirstPlayerId: String
) : BaseSceneData(), PlayersCards {


    override val sceneType: String = "EARN_POINTS"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarnPointsScene) return false

        if (playersCards != other.playersCards) return false
        if (combinations != other.combinations) return false
        if (frezaCard != other.frezaCard) return false
        if (whoPutCardFirstPlayerId != other.whoPutCardFirstPlayerId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playersCards.hashCode()
        // Null combinations or frezaCard add 0, matching equals where two nulls compare equal.
        result = 31 * result + (combinations?.hashCode() ?: 0)
        result = 31 * result + (frezaCard?.hashCode() ?: 0)
        result = 31 * result + whoPutCardFirstPlayerId.hashCode()
        return result
    }

    override fun toString(): String {
        // mapValues keeps player ids as keys but replaces each hand with its card indexes.
        return "EarnPointsScene(playersCards=${playersCards.mapValues { it.value.map { it.index } }}, combinations=$combinations, frezaCard=${frezaCard?.index}, whoPutCardFirstPlayerId='$whoPutCardFirstPlayerId')"
    }


}
