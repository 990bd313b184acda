/*
 * Request body for listing rooms, filtered by point values, player counts and rule set names, with
 * a result limit. Gson maps each field to its JSON key. The Java field rulesSet is written as
 * "rulesSets". The value methods compare and print the arrays by content through java.util.Arrays.
 */
package com.norbenor.app.menu.rooms.data.models.data;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class GetRoomsListEntity {

    @SerializedName("points")
    public final int[] points;
    @SerializedName("players")
    public final int[] players;
    @SerializedName("rulesSets")
    public final String[] rulesSet;
    @SerializedName("limit")
    public final int limit;

    public GetRoomsListEntity(int[] points, int[] players, String[] rulesSet, int limit) {
        // The arrays are kept as passed, so later changes to a caller's array show up in this
        // object.
        this.points = points;
        this.players = players;
        this.rulesSet = rulesSet;
        this.limit = limit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetRoomsListEntity)) return false;

        GetRoomsListEntity that = (GetRoomsListEntity) o;

        if (limit != that.limit) return false;
        // Arrays.equals compares element by element and treats two null arrays as equal, so {1,2}
        // equals another {1,2}.
        if (!Arrays.equals(points, that.points)) return false;
        if (!Arrays.equals(players, that.players)) return false;
        return Arrays.equals(rulesSet, that.rulesSet);

    }

    @Override
    public int hashCode() {
        // The hash is built with the usual 31 multiplier over the content hashes of the arrays,
        // then the limit, matching the fields compared in equals.
        int result = Arrays.hashCode(points);
        result = 31 * result + Arrays.hashCode(players);
        result = 31 * result + Arrays.hashCode(rulesSet);
        result = 31 * result + limit;
        return result;
    }

    @Override
    public String toString() {
        return "GetRoomsListEntity{" +
                "points=" + Arrays.toString(points) +
                ", players=" + Arrays.toString(players) +
                ", rulesSet=" + Arrays.toString(rulesSet) +
                ", limit=" + limit +
                '}';
    }
}
