/*
 * Error body returned by the REST API, read through the nested deserializer. The deserializer
 * takes message, hint and code as plain values and keeps payload as raw JSON text, so callers can
 * parse the payload later into whatever type fits the error code.
 */
package com.norbenor.app.common.data.models.data.rest.responces;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class ApiError {

    @SerializedName("message")
    public final String message;

    @SerializedName("hint")
    public final String hint;

    @SerializedName("code")
    public final int code;

    @SerializedName("payload")
    public final String payload;

    public ApiError(String message, String hint, int code, String payload) {
        this.message = message;
        this.hint = hint;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Register this for ApiError on the Gson builder so it replaces field-by-field reflection. The
     * "message", "hint" and "code" keys must be present, because get returns null for a missing
     * key and the getAs call on it then fails.
     */
    public static class ApiErrorJsonSerializer implements JsonDeserializer<ApiError> {

        @Override
        public ApiError deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject jsonObject = json.getAsJsonObject();
            // The payload can be any JSON shape, so it is kept as text: {"a":1} becomes the string
            // {"a":1}, and a string payload "x" keeps its quotes as "x". A missing key gives null,
            // while an explicit JSON null gives the text "null".
            JsonElement payload = jsonObject.get("payload");
            return new ApiError(
                    jsonObject.get("message").getAsString(),
                    jsonObject.get("hint").getAsString(),
                    jsonObject.get("code").getAsInt(),
                    payload == null ? null : payload.toString()
            );
        }

    }

}
