/*
 * Event model that carries two player ids. Equality and hashing are based on both ids. getKey
 * returns the class-wide KEY constant, which every instance shares.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;

public class TeamInfoEventModel implements EventModel {
    public static final String KEY = "TeamInfoEventModel";

    public String partnerPlayerId;
    public String anotherPlayerId;

    public TeamInfoEventModel(String partnerPlayerId, String anotherPlayerId) {
        this.partnerPlayerId = partnerPlayerId;
        this.anotherPlayerId = anotherPlayerId;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    public String getPartnerPlayerId() {
        return partnerPlayerId;
    }

    public String getAnotherPlayerId() {
        return anotherPlayerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeamInfoEventModel)) return false;

        TeamInfoEventModel that = (TeamInfoEventModel) o;

        // Both ids are compared by content and dereferenced without a null check, so equals
        // expects them to be non-null.
        if (!partnerPlayerId.equals(that.partnerPlayerId)) return false;
        return anotherPlayerId.equals(that.anotherPlayerId);

    }

    @Override
    public int hashCode() {
        // Example: ids "a" and "b" give 31 * 97 + 98 = 3105. Swapped, they give 31 * 98 + 97 =
        // 3135, so the order of the ids affects the hash.
        int result = partnerPlayerId.hashCode();
        result = 31 * result + anotherPlayerId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TeamInfoEventModel{" +
                "partnerPlayerId='" + partnerPlayerId + '\'' +
                ", anotherPlayerId='" + anotherPlayerId + '\'' +
                '}';
    }
}
