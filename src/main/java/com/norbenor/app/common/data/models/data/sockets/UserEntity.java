package com.norbenor.app.common.data.models.data.sockets;

/**
 * A user as the room socket sends it (USER_CONNECTED, a room's users).
 */
public class UserEntity {

    public final String id;
    public final String name;
    public final String avatarUrl;

    public UserEntity(String id, String name, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
