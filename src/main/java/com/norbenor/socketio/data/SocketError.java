/*
 * Error reported by the socket server, made of a code, message, hint, worker id and a raw JSON
 * payload. The nested deserializer builds it from a Gson JsonObject. It fills absent text fields
 * with empty strings and keeps the payload as unparsed JSON text, so callers can parse it later
 * against the type they expect.
 */
package com.norbenor.socketio.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

/**
 * Socket error wrapper
 */
@SuppressWarnings("unused")
public class SocketError {

  public static class SocketErrorJsonSerializer implements JsonDeserializer<SocketError> {

    @Override
    public SocketError deserialize(final JsonElement json, final Type typeOfT,
                                   final JsonDeserializationContext context) {
      // Throws if the element is not a JSON object.
      final JsonObject asJsonObject = json.getAsJsonObject();
      final JsonElement payloadElement = asJsonObject.get("payload");

      // code is the only field read without a has() check, so it must be present; a payload of
      // {"a":1} is stored as the text {"a":1}, and a missing one as null.
      return new SocketError(
          asJsonObject.has("message") ? asJsonObject.get("message").getAsString() : "",
          asJsonObject.has("hint") ? asJsonObject.get("hint").getAsString() : "",
          asJsonObject.get("code").getAsInt(),
          asJsonObject.has("workerId") ? asJsonObject.get("workerId").getAsString() : "",
          payloadElement != null ? payloadElement.toString() : null
      );
    }
  }

  @SerializedName("code")
  public final int code;
  @SerializedName("message")
  public final String message;
  @SerializedName("hint")
  public final String hint;
  @SerializedName("workerId")
  public final String workerId;
  @SerializedName("payload")
  public final String payload;

  public SocketError(final String message, final String hint, final int code, final String workerId,
                     final String payload) {
    this.code = code;
    this.message = message;
    this.hint = hint;
    this.workerId = workerId;
    this.payload = payload;
  }

  public int getCode() {
    return code;
  }

  public String getHint() {
    return hint;
  }

  public String getMessage() {
    return message;
  }

  public String getPayload() {
    return payload;
  }

  /**
   * Example: message "x" and hint "" give "message: x, hint: ".
   */
  public String getText() {
    return "message: " + message + ", hint: " + hint;
  }

  public String getWorkerId() {
    return workerId;
  }
}
