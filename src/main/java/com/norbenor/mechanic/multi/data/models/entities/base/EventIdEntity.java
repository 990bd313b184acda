package com.norbenor.mechanic.multi.data.models.entities.base;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the game socket's messages that carry an event id; messages with the same id are equal.
 */
public abstract class EventIdEntity {

    @SerializedName("eventId")
    public String id;

    public EventIdEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EventIdEntity that = (EventIdEntity) o;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
