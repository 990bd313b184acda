/*
 * Request body for fetching room messages, holding only a limit that Gson writes under the key
 * "limit". Equality and hash depend on that single int.
 */
package com.norbenor.app.menu.rooms.data.models.data;

import com.google.gson.annotations.SerializedName;

public class GetRoomMessagesEntity {

    @SerializedName("limit")
    public final int limit;

    public GetRoomMessagesEntity(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetRoomMessagesEntity)) return false;

        GetRoomMessagesEntity that = (GetRoomMessagesEntity) o;

        return limit == that.limit;

    }

    @Override
    public int hashCode() {
        // The limit itself serves as the hash, which stays consistent with equals.
        return limit;
    }

    @Override
    public String toString() {
        return "GetRoomMessagesEntity{" +
                "limit=" + limit +
                '}';
    }
}
