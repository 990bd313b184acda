/*
 * Message entity that holds an event id and a payload object, with a custom Gson deserializer that
 * accepts two wire shapes. A "data" object with a "payload" key becomes one tagged payload. A
 * "data" object with an "entities" array becomes a container whose tag is read from the top level
 * of the message and whose entities are each read as a tagged payload. Any other shape is rejected
 * with an IllegalStateException.
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.norbenor.mechanic.multi.data.models.entities.base.EmitMessage;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AbstractMessageEntity extends EventIdEntity implements EventMessage, EmitMessage {
    /**
     * JSON keys read by the deserializer below.
     */
    public static final String EVENT_ID = "eventId";
    public static final String ENTITIES = "entities";
    public static final String PAYLOAD = "payload";
    public static final String TAG = "tag";

    @SerializedName("data")
    public AbstractMessagePayloadEntity data;

    public AbstractMessageEntity(String eventId, AbstractMessagePayloadEntity data) {
        super(eventId);
        this.data = data;
    }

    public AbstractMessagePayloadEntity getData() {
        return data;
    }

    public static class AbstractMessageEntityJsonSerializer implements JsonDeserializer<AbstractMessageEntity> {

        @Override
        public AbstractMessageEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            String eventId = json.getAsJsonObject().get(EVENT_ID).getAsString();
            JsonObject data = json.getAsJsonObject().get("data").getAsJsonObject();

            // Checks "payload" first, so when "data" has both keys its "entities" array is
            // ignored.
            if (data.has(PAYLOAD)) {
                return new AbstractMessageEntity(eventId, getPayload(data));
            } else if (data.has(ENTITIES)) {
                // Each element of the array must be an object with a "tag"; only each element's
                // tag and payload are kept, and nested "entities" are dropped.
                List<AbstractMessagePayloadEntity> entities = new ArrayList<>();
                for (JsonElement entity : data.get(ENTITIES).getAsJsonArray()) {
                    entities.add(getPayload(entity.getAsJsonObject()));
                }
                return new AbstractMessageEntity(eventId,
                        new AbstractMessagePayloadEntity(json.getAsJsonObject().get(TAG).getAsString(), null, entities));
            } else {
                throw new IllegalStateException("Can't support this message " + json);
            }
        }

        /**
         * Stores the payload as its raw JSON text, so a JSON string keeps its quotes: "abc" is
         * stored as "\"abc\"", and an object comes out as compact JSON. A missing payload gives
         * null. Entities are always null here.
         */
        private AbstractMessagePayloadEntity getPayload(JsonObject data) {
            return new AbstractMessagePayloadEntity(data.get(TAG).getAsString(), data.has(PAYLOAD) ? data.get(PAYLOAD).toString() : null, null);
        }

    }

    @Override
    public String toString() {
        return "AbstractMessageEntity{" +
                "data=" + data +
                ", id='" + id + '\'' +
                '}';
    }
}
