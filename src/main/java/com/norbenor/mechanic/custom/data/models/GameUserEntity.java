package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * A player of a started game as the server sends it (GAME_STARTED's players).
 */
public class GameUserEntity {

    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("avatarUrl")
    public final String avatarUrl;

    public GameUserEntity(String id, String name, String avatarUrl) {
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
