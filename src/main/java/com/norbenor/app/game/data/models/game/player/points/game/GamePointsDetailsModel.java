/*
 * Combines the per-player point details of one game with a given points value. Each sum is worked
 * out again on every call by streaming over the player list. Nothing is cached, so later changes
 * to the list show up in the results.
 */
package com.norbenor.app.game.data.models.game.player.points.game;

import com.norbenor.app.game.data.models.game.player.points.player.PointsDetailsModel;
import com.norbenor.logic.data.models.player.state.ByteState;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class GamePointsDetailsModel {

    public final int points;
    public final List<PointsDetailsModel> pointsDetailsModels;

    public GamePointsDetailsModel(int points, List<PointsDetailsModel> pointsDetailsModels) {
        this.points = points;
        this.pointsDetailsModels = pointsDetailsModels;
    }

    public int getPoints() {
        return points;
    }

    public List<PointsDetailsModel> getPointsDetailsModels() {
        return pointsDetailsModels;
    }

    public int getEarnedPointsAllGames() {
        return Stream.of(pointsDetailsModels)
                .collect(Collectors.summingInt(PointsDetailsModel::getEarnedPointsAllGames));
    }

    /**
     * Sums, over all players, the adjusted value computed by getEarnedPointsWithBribesAndBonuses.
     */
    public int getEarnedPointsWithBonusesCurrentGame() {
        return Stream.of(pointsDetailsModels)
                .collect(Collectors.summingInt(this::getEarnedPointsWithBribesAndBonuses));
    }

    public int getEarnedPointsFromCardsForCurrentGame() {
        return Stream.of(pointsDetailsModels)
                .collect(Collectors.summingInt(PointsDetailsModel::getEarnedPointFromCards));
    }

    /**
     * An empty list gives 0 players, and every sum above is then 0.
     */
    public int getPlayersCount() {
        return pointsDetailsModels.size();
    }

    private int getEarnedPointsWithBribesAndBonuses(PointsDetailsModel points) {
        int earnedPoints = points.getEarnedPointsCurrentGame().getPoints();
        // Current-game points are zeroed for BYTE or HANGING_BYTE, but bonus or fine points are
        // still added afterwards. For example, 90 earned with HANGING_BYTE plus a bonus of 10
        // gives 10.
        earnedPoints = points.getByteState() == ByteState.BYTE || points.getByteState() == ByteState.HANGING_BYTE ? 0 : earnedPoints;
        earnedPoints += points.getBonusesOrFinePointsCurrentGame().getPoints();

        return earnedPoints;
    }
}
