/*
 * Holds a point total and its display text, both fixed once in the constructor from an optional
 * base score and an optional list of combinations.
 */
package com.norbenor.app.game.data.models.game.player.points;

import android.content.Context;

import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;

import com.annimon.stream.Optional;

import h.l.b.e.h0.l_2;

import java.util.List;

public class PointsModel {

    public final int points;
    public final String pointsText;

    /**
     * When scores is empty, points start at 0 and the text is empty. Each combination's point
     * is then added when combinations.isPresent() is true, for example 20 + 50 + 20 = 90.
     */
    public PointsModel(Context context, Optional<Integer> scores, Optional<List<Combination>> combinations) {
        // Each value checks isPresent on its own, so an absent score gives 0 and "" instead of
        // failing on get().
        int points = scores.isPresent() ? scores.get() : 0;
        String pointsStr = scores.isPresent() ? String.valueOf(scores.get()) : "";

        if (combinations.isPresent()) {
            List<Combination> combinationsList = combinations.get();
            for (Combination combination : combinationsList) {
                points += combination.getPoint();
            }
            // The text is replaced by the result of l_2.W0 only when combinations are present.
            // Otherwise it stays the plain score string, for example "90".
            pointsStr = l_2.W0(context, pointsStr, combinationsList);
        }

        this.points = points;
        this.pointsText = pointsStr;
    }

    public int getPoints() {
        return points;
    }

    public String getPointsText() {
        return pointsText;
    }
}
