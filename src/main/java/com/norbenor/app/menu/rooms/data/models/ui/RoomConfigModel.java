/*
 * Holds a room's settings (player count, points, rule-set name and rules object, timeout and
 * privacy flag) as an immutable list row that can also be passed between Android components as a
 * Parcelable. Every instance reports the same fixed row id and row type. diffHashCode is
 * identity-based, so distinct instances normally give different diff hashes even with equal
 * fields. Equality and hashing cover superclass state and every field except the rules object.
 */
package com.norbenor.app.menu.rooms.data.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvevan.data.models.rules.RulesModel;

import h.a.d.e.a;
import h.a.d.e.b;

public class RoomConfigModel extends a implements Parcelable {

    public static final int TYPE_MODEL_ROW_TYPE = 325235;

    public final int players;
    public final int points;
    public final String rulesSet;
    public final RulesModel rules;
    public final int timeoutTime;
    public final boolean privateRoom;

    public RoomConfigModel(int players,
                           int points,
                           String rulesSet,
                           RulesModel rules,
                           int timeout,
                           boolean privateRoom) {
        // The row type number, turned into text, is handed to the superclass for every instance,
        // matching what getRowId returns.
        super(String.valueOf(TYPE_MODEL_ROW_TYPE));
        this.players = players;
        this.points = points;
        this.rulesSet = rulesSet;
        this.rules = rules;
        this.timeoutTime = timeout;
        this.privateRoom = privateRoom;
    }

    @Override
    public boolean compareAsProcessingModel(b anotherModel) {
        // Always false, so no other model is ever treated as a match here.
        return false;
    }

    @Override
    public String getRowId() {
        return String.valueOf(TYPE_MODEL_ROW_TYPE);
    }

    @Override
    public int getRowType() {
        return TYPE_MODEL_ROW_TYPE;
    }

    @Override
    public int diffHashCode() {
        // Identity-based: two instances with identical fields still usually yield different
        // values.
        return System.identityHashCode(this);
    }

    @Override
    public boolean diffEquals(Object anotherModel) {
        return h.a.l.a.e.a.a(this, anotherModel);
    }

    public int getPlayers() {
        return players;
    }

    public int getPoints() {
        return points;
    }

    public String getRulesSet() {
        return rulesSet;
    }

    public RulesModel getRules() {
        return rules;
    }

    public int getTimeoutTime() {
        return timeoutTime;
    }

    public boolean isPrivateRoom() {
        return privateRoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor; rules go through Java
        // serialization and privateRoom as one byte, 1 or 0.
        dest.writeInt(this.players);
        dest.writeInt(this.points);
        dest.writeString(this.rulesSet);
        dest.writeSerializable(this.rules);
        dest.writeInt(this.timeoutTime);
        dest.writeByte(this.privateRoom ? (byte) 1 : (byte) 0);
    }

    public RoomConfigModel(Parcel in) {
        // Reads fields back in exactly the order writeToParcel wrote them; any byte other than 0
        // becomes true.
        super(String.valueOf(TYPE_MODEL_ROW_TYPE));
        this.players = in.readInt();
        this.points = in.readInt();
        this.rulesSet = in.readString();
        this.rules = (RulesModel) in.readSerializable();
        this.timeoutTime = in.readInt();
        this.privateRoom = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RoomConfigModel> CREATOR = new Parcelable.Creator<RoomConfigModel>() {
        @Override
        public RoomConfigModel createFromParcel(Parcel source) {
            return new RoomConfigModel(source);
        }

        @Override
        public RoomConfigModel[] newArray(int size) {
            return new RoomConfigModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomConfigModel)) return false;
        if (!super.equals(o)) return false;

        RoomConfigModel that = (RoomConfigModel) o;

        if (players != that.players) return false;
        if (points != that.points) return false;
        if (timeoutTime != that.timeoutTime) return false;
        if (privateRoom != that.privateRoom) return false;
        // rules is left out here and in hashCode, so two configs that differ only in the rules
        // object compare equal.
        return rulesSet != null ? rulesSet.equals(that.rulesSet) : that.rulesSet == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + players;
        result = 31 * result + points;
        result = 31 * result + (rulesSet != null ? rulesSet.hashCode() : 0);
        result = 31 * result + timeoutTime;
        result = 31 * result + (privateRoom ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RoomConfigModel{" +
                "players=" + players +
                ", points=" + points +
                ", rulesSet='" + rulesSet + '\'' +
                ", timeoutTime=" + timeoutTime +
                ", privateRoom=" + privateRoom +
                '}';
    }
}
