/*
 * Configuration sent to create a room. Gson writes it with the singular keys "player" and "point",
 * unlike RoomConfigEntity's "players" and "points". It adds a force flag to the room settings, and
 * every field is final. equals and hashCode cover every field except the rules model. toString
 * prints all seven fields.
 */
package com.norbenor.app.menu.rooms.data.models.data;

import com.google.gson.annotations.SerializedName;
import com.zenvevan.data.models.rules.RulesModel;

public class RoomCreateConfigEntity {

    /**
     * The serialized key is "player" even though the Java field is players; the same holds for
     * points and "point".
     */
    @SerializedName("player")
    public final int players;
    @SerializedName("point")
    public final int points;
    @SerializedName("timeoutTime")
    public final int timeoutTime;
    @SerializedName("rulesSet")
    public final String rulesSet;
    @SerializedName("rules")
    public final RulesModel rules;
    @SerializedName("privateRoom")
    public final boolean privateRoom;
    /**
     * Unlike RoomConfigEntity, this request also carries a force flag, which is included in
     * equality and the hash.
     */
    @SerializedName("force")
    public final boolean force;

    public RoomCreateConfigEntity(int players, int points, int timeoutTime, String rulesSet, RulesModel rules, boolean privateRoom, boolean force) {
        this.players = players;
        this.points = points;
        this.timeoutTime = timeoutTime;
        this.rulesSet = rulesSet;
        this.rules = rules;
        this.privateRoom = privateRoom;
        this.force = force;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomCreateConfigEntity)) return false;

        RoomCreateConfigEntity that = (RoomCreateConfigEntity) o;

        if (players != that.players) return false;
        if (points != that.points) return false;
        if (timeoutTime != that.timeoutTime) return false;
        if (privateRoom != that.privateRoom) return false;
        if (force != that.force) return false;
        // rulesSet is compared null-safely, while rules is not compared at all, so requests
        // differing only in their rules model are equal.
        return rulesSet != null ? rulesSet.equals(that.rulesSet) : that.rulesSet == null;
    }

    public int getPlayers() {
        return players;
    }

    public int getPoints() {
        return points;
    }

    public int getTimeoutTime() {
        return timeoutTime;
    }

    @Override
    public int hashCode() {
        // The hash folds rulesSet in before timeoutTime; the order differs from the field order
        // but covers the same fields as equals.
        int result = players;
        result = 31 * result + points;
        result = 31 * result + (rulesSet != null ? rulesSet.hashCode() : 0);
        result = 31 * result + timeoutTime;
        result = 31 * result + (privateRoom ? 1 : 0);
        result = 31 * result + (force ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomCreateConfigEntity{");
        sb.append("players=").append(players);
        sb.append(", points=").append(points);
        sb.append(", rulesSet='").append(rulesSet).append('\'');
        // The rules model is printed here through its own toString, although equals ignores it.
        sb.append(", rules=").append(rules);
        sb.append(", timeoutTime=").append(timeoutTime);
        sb.append(", privateRoom=").append(privateRoom);
        sb.append(", force=").append(force);
        sb.append('}');
        return sb.toString();
    }
}
