/*
 * Holds a player id under the JSON key "playerId". There is no explicit constructor, so the id
 * stays null until it is assigned or deserialized.
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;

public class GamePlayerIdEntity {
    @SerializedName("playerId")
    public String playerId;

    public String getPlayerId() {
        return playerId;
    }


}
