/*
 * Request to reconnect to a room, carrying the room id and a flag that Gson writes under the JSON
 * key "continue". Equality and hash cover both fields.
 */
package com.norbenor.app.menu.rooms.data.models.data;

import com.google.gson.annotations.SerializedName;

public class ReconnectRoomEntityRequest {

    /**
     * The Java field is named play but is written as "continue" in JSON.
     */
    @SerializedName("continue")
    public final boolean play;
    @SerializedName("roomId")
    public final String roomId;

    public ReconnectRoomEntityRequest(boolean play, String roomId) {
        this.play = play;
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReconnectRoomEntityRequest)) return false;

        ReconnectRoomEntityRequest that = (ReconnectRoomEntityRequest) o;

        if (play != that.play) return false;
        return roomId != null ? roomId.equals(that.roomId) : that.roomId == null;
    }

    @Override
    public int hashCode() {
        // The flag adds 1 or 0, then the id's hash is folded in with the 31 multiplier; a null id
        // adds 0.
        int result = (play ? 1 : 0);
        result = 31 * result + (roomId != null ? roomId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReconnectRoomEntityRequest{");
        sb.append("play=").append(play);
        sb.append(", roomId='").append(roomId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
