/*
 * Mutable pair of a points value and a player count, with public fields and plain getters.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player.points;

public class PointsCell {
    public int points;
    public int playersCount;

    public PointsCell(int points, int playersCount) {
        this.points = points;
        this.playersCount = playersCount;
    }

    public int getPlayersCount() {
        return playersCount;
    }

    public int getPoints() {
        return points;
    }
}
