package com.norbenor.app.game.data.models.game.player.points;

import android.content.Context;

import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;

import h.f.a.f;
import h.l.b.e.h0.l_2;

import java.util.List;

public class PointsModel {

    public final int points;
    public final String pointsText;

    /**
     * When scores.b() is false, points start at 0 and the text is empty. Each combination's point
     * is then added when combinations.b() is true, for example 20 + 50 + 20 = 90.
     */
    public PointsModel(Context context, f<Integer> scores, f<List<Combination>> combinations) {
        int points = scores.b() ? scores.a() : 0;
        String pointsStr = scores.b() ? String.valueOf(scores.a()) : "";

        if (combinations.b()) {
            List<Combination> combinationsList = combinations.a();
            for (Combination combination : combinationsList) {
                points += combination.getPoint();
            }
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
