package com.norbenor.app.game.data.models.game.player.points.player;

import android.content.Context;

import com.norbenor.app.game.data.models.game.player.points.PointsModel;
import com.norbenor.logic.data.models.player.state.ByteState;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PlayerPoints;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.zenvevan.data.models.table.cards.Suit;

import h.a.g.c.c.c.a.e;
import com.annimon.stream.Optional;
import com.annimon.stream.function.Predicate;

import java.util.List;

public class PointsDetailsModel {

    public final int earnedPointFromCards;
    public final int allEarnedPoints;

    public final PointsModel currentEarnedPoints;
    public final PointsModel currentGameBonusesOrFinePoints;
    public final ByteState byteState;

    public PointsDetailsModel(Context context, PlayerPoints points,
                              ByteState byteState, Suit trump, e queryUtils) {
        this.byteState = byteState;
        this.earnedPointFromCards = points.getPointsFromCards(trump);

        List<Combination> combinations = points.getCombinations();

        // Current earnings use combinations filtered by CardsSetsWithLastBribePredicate and a
        // StatePredicate for ACCEPTED or CANCELED. An empty list skips the query, and a null or
        // empty result passes Optional.empty(), so only card points count.
        List<Combination> currentEarnedCombinations = combinations.isEmpty() ? null : queryUtils.a(combinations,
                new Predicate[]{new Combination.CardsSetsWithLastBribePredicate(),
                        new Combination.StatePredicate(new String[]{"ACCEPTED", "CANCELED"})});

        currentEarnedPoints = new PointsModel(context, Optional.of(earnedPointFromCards),
                currentEarnedCombinations != null && !currentEarnedCombinations.isEmpty() ? Optional.of(currentEarnedCombinations) : Optional.empty());

        // Bonuses and fines use only the ACCEPTED state. This model starts from an empty Optional rather
        // than card points, so its points come only from the matching combinations.
        List<Combination> currentGameBonusesOrFinePointsCombinations = combinations.isEmpty() ? null : queryUtils.a(combinations,
                new Predicate[]{new Combination.BonusesOrFinePredicate(),
                        new Combination.StatePredicate(new String[]{"ACCEPTED"})});

        currentGameBonusesOrFinePoints = new PointsModel(context, Optional.empty(),
                currentGameBonusesOrFinePointsCombinations != null && !currentGameBonusesOrFinePointsCombinations.isEmpty() ? Optional.of(currentGameBonusesOrFinePointsCombinations) : Optional.empty());

        // Taken directly from PlayerPoints, so it does not depend on the combination filters
        // above.
        allEarnedPoints = points.getAllEarnedPoints();
    }

    public int getEarnedPointsAllGames() {
        return allEarnedPoints;
    }

    public PointsModel getEarnedPointsCurrentGame() {
        return currentEarnedPoints;
    }

    public int getEarnedPointFromCards() {
        return earnedPointFromCards;
    }

    public PointsModel getBonusesOrFinePointsCurrentGame() {
        return currentGameBonusesOrFinePoints;
    }

    public ByteState getByteState() {
        return byteState;
    }
}
