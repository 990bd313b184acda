/*
 * Immutable holder for the values a room search filters on: player counts, point values, rule-set
 * names, a timeout and a private-room flag.
 */
package com.norbenor.app.common.data.models.data;

public class RoomFilterEntity {

    public final int[] players;
    public final int[] points;
    public final int timeoutTime;
    public final String[] rulesSet;

    public final boolean privateRoom;

    /**
     * The arrays are stored as given, so later changes to a caller's array show through the
     * getters even though the fields are final. The constructor takes rulesSet before timeoutTime,
     * which is not the field order.
     */
    public RoomFilterEntity(int[] players, int[] points, String[] rulesSet, int timeoutTime, boolean privateRoom) {
        this.players = players;
        this.points = points;
        this.rulesSet = rulesSet;
        this.timeoutTime = timeoutTime;
        this.privateRoom = privateRoom;
    }

    public int[] getPlayers() {
        return players;
    }

    public int[] getPoints() {
        return points;
    }

    public String[] getRulesSet() {
        return rulesSet;
    }

    public int getTimeoutTime() {
        return timeoutTime;
    }

    public boolean isPrivateRoom() {
        return privateRoom;
    }

}
