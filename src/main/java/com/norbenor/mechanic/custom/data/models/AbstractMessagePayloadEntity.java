/*
 * Tagged message item that holds either a payload or a list of nested items. The deserializer in
 * AbstractMessageEntity fills it with a JSON-text payload or with an entities list, and never
 * both.
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbstractMessagePayloadEntity {
    @SerializedName("tag")
    public final String tag;
    @SerializedName("payload")
    public final Object payload;
    @SerializedName("entities")
    public final List<AbstractMessagePayloadEntity> entities;

    public AbstractMessagePayloadEntity(String tag, Object payload, List<AbstractMessagePayloadEntity> entities) {
        this.tag = tag;
        this.payload = payload;
        this.entities = entities;
    }

    public List<AbstractMessagePayloadEntity> getEntities() {
        return entities;
    }

    /**
     * Casts the payload to String, so it throws ClassCastException if payload holds any other
     * type. Values built by AbstractMessageEntity's deserializer are always a String or null.
     */
    public String getPayload() {
        return (String) payload;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "AbstractMessagePayloadEntity{" +
                "tag='" + tag + '\'' +
                ", payload=" + payload +
                ", entities=" + entities +
                '}';
    }
}
