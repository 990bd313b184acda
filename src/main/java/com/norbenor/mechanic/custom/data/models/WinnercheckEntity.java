/*
 * Models the payload of a winner check: a tag plus a result listing each player's collected ids
 * and the ids that timed out. The nested deserializer builds these objects by hand instead of by
 * field reflection, because the result object uses player ids as its own keys. Each key of the
 * result other than "timeout" becomes one WinnerPlayerIdEntity, and the "timeout" key becomes the
 * timeout list. toString on the outer entity prints the nested entities through their own toString
 * methods.
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class WinnercheckEntity {

    @SerializedName("tag")
    public final String tag;

    @SerializedName("result")
    public final WinnerCheckResultEntity result;

    public WinnercheckEntity(String tag, WinnerCheckResultEntity result) {
        this.tag = tag;
        this.result = result;
    }

    public WinnerCheckResultEntity getResult() {
        return result;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "WinnercheckEntity{" +
                "tag='" + tag + '\'' +
                ", result=" + result +
                '}';
    }

    public static class WinnerCheckResultEntity {

        /**
         * Has no serialized name because the JSON carries no "winners" key; the deserializer fills
         * it from the per-player keys.
         */
        public final List<WinnerPlayerIdEntity> winners;
        @SerializedName("timeout")
        public final List<String> timeout;

        /**
         * Takes the timeout list first and the winners second, the reverse of the field order.
         */
        public WinnerCheckResultEntity(List<String> timeouts, List<WinnerPlayerIdEntity> winners) {
            this.timeout = timeouts;
            this.winners = winners;
        }

        public List<String> getTimeout() {
            return timeout;
        }

        public List<WinnerPlayerIdEntity> getWinners() {
            return winners;
        }

        @Override
        public String toString() {
            return "WinnerCheckResultEntity{" +
                    "timeout=" + timeout +
                    ", winners=" + winners +
                    '}';
        }

        public static class WinnerPlayerIdEntity {
            public final String playerId;
            /**
             * Ids listed under this player's key, or null when the key held no value.
             */
            public final List<String> idFromPlayers;

            public WinnerPlayerIdEntity(String playerId, List<String> idFromPlayers) {
                this.playerId = playerId;
                this.idFromPlayers = idFromPlayers;
            }

            @Override
            public String toString() {
                return "WinnerPlayerIdEntity{" +
                        "playerId='" + playerId + '\'' +
                        ", idFromPlayers=" + idFromPlayers +
                        '}';
            }
        }
    }

    /**
     * Deserializer for WinnercheckEntity; it is used only when registered with the Gson instance
     * that parses this type.
     */
    public static class WinnercheckEntityJsonSerializer implements JsonDeserializer<WinnercheckEntity> {
        @Override
        public WinnercheckEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Throws when the element is not a JSON object; a missing "tag" or "result" key makes
            // the chained call fail with a NullPointerException.
            JsonObject jsonObject = json.getAsJsonObject();
            return new WinnercheckEntity(
                    jsonObject.get("tag").getAsString(),
                    getResult(jsonObject.get("result").getAsJsonObject()));
        }

        /**
         * Splits the result object into per-player entries and the timeout list, keeping players
         * in the object's key order. For example, {"p1":["a","b"],"timeout":["c"]} yields one
         * winner p1 with ids [a, b] and a timeout list [c]. An object holding only "timeout"
         * yields an empty winners list.
         */
        private WinnerCheckResultEntity getResult(JsonObject jsonObject) {
            final Type listType = new TypeToken<List<String>>() {
            }.getType();
            final List<WinnerCheckResultEntity.WinnerPlayerIdEntity> winners = new ArrayList<>();
            // Every key of the result object except "timeout" is read as a player id with its list of ids
            final Set<String> playerKeys = jsonObject.keySet();
            for (String playerKey : playerKeys) {
                if ("timeout".equals(playerKey)) {
                    continue;
                }
                final JsonElement element = jsonObject.get(playerKey);
                final Gson gson = new Gson();
                List idFromPlayers = null;
                if (element != null) {
                    // A value that is not a JSON array of strings makes this conversion throw,
                    // which aborts the whole deserialization.
                    idFromPlayers = gson.fromJson(new JsonTreeReader(element), listType);
                }
                winners.add(new WinnerCheckResultEntity.WinnerPlayerIdEntity(playerKey, idFromPlayers));
            }
            final JsonElement element = jsonObject.get("timeout");
            final Gson gson = new Gson();
            // Stays null when the result has no "timeout" key, so callers of getTimeout must allow
            // null.
            List timeout = null;
            if (element != null) {
                timeout = gson.fromJson(new JsonTreeReader(element), listType);
            }
            return new WinnerCheckResultEntity(timeout, winners);
        }
    }
}
