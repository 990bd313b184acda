/*
 * Event that reports whether a player has a combination of a given type in a given game part. Two
 * lookups turn the stored values into classes for the caller: getAct maps the type string and
 * getScene maps the game part, and each throws IllegalStateException for any value outside its
 * fixed set. Equality and hashing cover all four fields, so playerId and type must be non-null.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;

import h.a.g.c.d.a.c.a.f;
import h.a.g.c.d.a.c.a.g;
import h.a.g.c.d.a.c.a.i;

public class CombinationsStateEventModel implements EventModel {

    public static final String KEY = "CombinationsStateEventModel";

    public final String playerId;
    public final boolean hasCombination;
    public final String type;
    public final int gamePart;

    /**
     * The arguments come in a different order from the field declarations: the game part comes
     * second and the boolean flag last.
     */
    public CombinationsStateEventModel(String playerId, int gamePart, String type, boolean hasCombination) {
        this.playerId = playerId;
        this.gamePart = gamePart;
        this.hasCombination = hasCombination;
        this.type = type;
    }

    public Class<? extends f> getAct() {
        // Switching on a String calls hashCode on it, so a null type throws NullPointerException
        // before any case is tried.
        switch (type) {
            // Only the two string values listed here are accepted; any other value, including a
            // change in case, falls through to the exception.
            case "FOUR_SEVENS":
                return g.class;
            case "SEVEN":
                return i.class;
            default:
                throw new IllegalStateException("Can't support this combinations " + type);
        }
    }

    public int getGamePart() {
        return gamePart;
    }

    public String getPlayerId() {
        return playerId;
    }

    // Scene to show for the game part in which the combination state was reported
    public Class<? extends h.a.g.c.d.f.e.a> getScene() {
        // Only game parts 4 and 8 have a scene; for example, gamePart 5 throws with the message
        // ending in 5.
        switch (gamePart) {
            case 4:
                return h.a.g.c.d.f.g.a.class;
            case 8:
                return h.a.g.c.d.f.b.a.class;
            default:
                throw new IllegalStateException("Can't support this game part " + this.gamePart);
        }
    }

    public String getType() {
        return type;
    }

    public boolean isHasCombination() {
        return hasCombination;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CombinationsStateEventModel)) return false;

        CombinationsStateEventModel that = (CombinationsStateEventModel) o;

        if (hasCombination != that.hasCombination) return false;
        if (gamePart != that.gamePart) return false;
        // playerId and type are dereferenced directly, so a null value in either throws
        // NullPointerException here and in hashCode.
        if (!playerId.equals(that.playerId)) return false;
        return type.equals(that.type);
    }

    @Override
    public int hashCode() {
        int result = playerId.hashCode();
        result = 31 * result + (hasCombination ? 1 : 0);
        result = 31 * result + type.hashCode();
        result = 31 * result + gamePart;
        return result;
    }

    @Override
    public String toString() {
        return "CombinationsStateEventModel{" +
                "playerId='" + playerId + '\'' +
                ", hasCombination=" + hasCombination +
                ", type='" + type + '\'' +
                ", gamePart=" + gamePart +
                '}';
    }
}
