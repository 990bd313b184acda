/*
 * Room configuration from JSON: player count, point target, timeout, rule set name, rules model
 * and private flag, each under its own Gson key. The four primitive fields are mutable and the two
 * reference fields are final. equals, hashCode and toString use only players, points, timeoutTime
 * and privateRoom.
 */
package com.norbenor.app.menu.rooms.data.models.data;

import com.google.gson.annotations.SerializedName;
import com.zenvevan.data.models.rules.RulesModel;

public class RoomConfigEntity {

    /**
     * Unlike rulesSet and rules, these primitive fields are not final and can be changed after
     * construction.
     */
    @SerializedName("players")
    public int players;
    @SerializedName("points")
    public int points;
    @SerializedName("timeoutTime")
    public int timeoutTime;
    /**
     * rulesSet and rules are carried and exposed by getters but are left out of equality, the hash
     * and the string form.
     */
    @SerializedName("rulesSet")
    public final String rulesSet;
    @SerializedName("rules")
    public final RulesModel rules;
    @SerializedName("privateRoom")
    public boolean privateRoom;

    public RoomConfigEntity(int players, int points, int timeoutTime, String rulesSet, RulesModel rules, boolean privateRoom) {
        this.players = players;
        this.points = points;
        this.timeoutTime = timeoutTime;
        this.rulesSet = rulesSet;
        this.rules = rules;
        this.privateRoom = privateRoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomConfigEntity)) return false;

        RoomConfigEntity that = (RoomConfigEntity) o;

        if (players != that.players) return false;
        if (points != that.points) return false;
        if (timeoutTime != that.timeoutTime) return false;
        // Two configs with the same four primitives are equal even when rulesSet or rules differ.
        return privateRoom == that.privateRoom;
    }

    public int getPlayers() {
        return players;
    }

    public int getPoints() {
        return points;
    }

    public RulesModel getRules() {
        return rules;
    }

    public String getRulesSet() {
        return rulesSet;
    }

    public int getTimeoutTime() {
        return timeoutTime;
    }

    @Override
    public int hashCode() {
        // The hash covers the same four fields as equals, with privateRoom counted as 1 or 0.
        int result = players;
        result = 31 * result + points;
        result = 31 * result + timeoutTime;
        result = 31 * result + (privateRoom ? 1 : 0);
        return result;
    }

    public boolean isPrivateRoom() {
        return privateRoom;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomConfigEntity{");
        sb.append("players=").append(players);
        sb.append(", points=").append(points);
        sb.append(", timeoutTime=").append(timeoutTime);
        sb.append(", privateRoom=").append(privateRoom);
        sb.append('}');
        return sb.toString();
    }
}
