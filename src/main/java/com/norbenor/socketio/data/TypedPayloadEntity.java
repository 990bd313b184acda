/*
 * Message with a string type tag and a payload kept as raw JSON text, so the payload can be parsed
 * once the type is known. The nested Gson deserializer reads type as a required string and turns
 * the payload element back into text.
 */
package com.norbenor.socketio.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class TypedPayloadEntity {
  public static class RoomStatusEntityJsonSerializer implements JsonDeserializer<TypedPayloadEntity> {
    @Override
    public TypedPayloadEntity deserialize(final JsonElement json,
                                          final Type typeOfT,
                                          final JsonDeserializationContext context) {
      final JsonObject jsonObject = json.getAsJsonObject();
      final JsonElement payloadElement = jsonObject.get("payload");
      // A missing type makes get("type") null and the call throws; a payload {"n":2} becomes the
      // text {"n":2}, and an absent one becomes null.
      return new TypedPayloadEntity(
          json.getAsJsonObject().get("type").getAsString(),
          payloadElement != null ? payloadElement.toString() : null
      );
    }
  }

  @SerializedName("type")
  public String type;
  @SerializedName("payload")
  public String payload;

  public TypedPayloadEntity(final String type, final String payload) {
    this.type = type;
    this.payload = payload;
  }

  /**
   * Returns only the raw payload text, not a JSON form of the whole entity.
   */
  public String getJson() {
    return payload;
  }

  public String getType() {
    return type;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("TypedPayloadEntity{");
    sb.append("type='").append(type).append('\'');
    sb.append(", payload='").append(payload).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
