/*
 * Lobby room as read from JSON, with keys mapped by Gson: "rid" to id, "dateCreation" to
 * creationDate, "players" to users, and "config" to the room configuration. Each field is final
 * and exposed by a getter. Equality covers all four fields with null checks. Equality of config
 * follows RoomConfigEntity's own rules.
 */
package com.norbenor.app.menu.rooms.data.models.data;

import com.google.gson.annotations.SerializedName;
import com.norbenor.app.common.data.models.data.sockets.UserEntity;

import java.util.Date;
import java.util.List;

public class LobbyRoomEntity {

    @SerializedName("rid")
    public final String id;
    @SerializedName("dateCreation")
    public final Date creationDate;
    @SerializedName("players")
    public final List<UserEntity> users;
    @SerializedName("config")
    public final RoomConfigEntity config;

    public LobbyRoomEntity(String id, Date creationDate, List<UserEntity> users, RoomConfigEntity config) {
        this.id = id;
        this.creationDate = creationDate;
        // The list is stored as given, so callers holding it share the same instance.
        this.users = users;
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LobbyRoomEntity)) return false;

        LobbyRoomEntity that = (LobbyRoomEntity) o;

        // Each field is compared null-safely: two nulls match, and a null against a value does
        // not.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (creationDate != null ? !creationDate.equals(that.creationDate) : that.creationDate != null)
            return false;
        if (users != null ? !users.equals(that.users) : that.users != null) return false;
        // Config comparison uses RoomConfigEntity.equals, so two configs differing only in their
        // rules still count as equal here.
        return config != null ? config.equals(that.config) : that.config == null;
    }

    public RoomConfigEntity getConfig() {
        return config;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getId() {
        return id;
    }

    public List<UserEntity> getUsers() {
        return users;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, mirroring the null handling in equals.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (creationDate != null ? creationDate.hashCode() : 0);
        result = 31 * result + (users != null ? users.hashCode() : 0);
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LobbyRoomEntity{");
        sb.append("id='").append(id).append('\'');
        sb.append(", creationDate=").append(creationDate);
        sb.append(", users=").append(users);
        sb.append(", config=").append(config);
        sb.append('}');
        return sb.toString();
    }
}
