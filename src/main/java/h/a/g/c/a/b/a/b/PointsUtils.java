package h.a.g.c.a.b.a.b;

import com.norbenor.mechanic.fennelio.data.models.core.player.points.PlayerPoints;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.zenvevan.data.models.table.cards.Suit;

/**
 * A player's points in the current party, as the player comparators rank them.
 */
public class PointsUtils {

    /** Points of the cards the player took in bribes. */
    public static int getCardPoints(Suit trump, PlayerPoints playerPoints) {
        return playerPoints.getPointsFromCards(trump);
    }

    /** Points of the player's accepted combinations and bonuses. */
    public static int getBribePoints(Suit trump, PlayerPoints playerPoints) {
        return playerPoints.getPointsFromCombinations(new Combination.StatePredicate("ACCEPTED"));
    }
}
