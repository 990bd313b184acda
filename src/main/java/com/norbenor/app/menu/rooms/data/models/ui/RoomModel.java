/*
 * Describes one listed room (its id, creation time, configuration and joined players) and can be
 * used as a list row and as a Parcelable. equals and hashCode use the id alone, so two snapshots
 * of the same room are equal even when the players or settings differ. diffEquals and diffHashCode
 * compare every field to detect content changes. isGameStarting compares the joined count with a
 * value computed from the configured player count.
 */
package com.norbenor.app.menu.rooms.data.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.norbenor.base.data.entities.models.UserInfoModel;

import h.a.l.a.e.b;
import h.a.l.a.g.c;
import h.l.b.e.h0.l_2;

import java.util.Date;
import java.util.List;

public class RoomModel implements b, c, Parcelable {

    public static final int ROW_TYPE = 324;

    public final String id;
    public final Date createdAt;
    public final RoomConfigModel configModel;
    public final List<UserInfoModel> players;

    public RoomModel(String id, Date createdAt, List<UserInfoModel> players, RoomConfigModel configModel) {
        this.id = id;
        this.createdAt = createdAt;
        this.players = players;
        this.configModel = configModel;
    }

    @Override
    public String getRowId() {
        return id;
    }

    @Override
    public int getRowType() {
        return ROW_TYPE;
    }

    @Override
    public int diffHashCode() {
        int result = id.hashCode();
        // diffHashCode and diffEquals dereference all four fields, so each must be non-null when
        // they run.
        result = 31 * result + createdAt.hashCode();
        // RoomConfigModel's equals and hashCode ignore its rules object, so a change to the rules
        // alone leaves this diff unchanged.
        result = 31 * result + configModel.hashCode();
        result = 31 * result + players.hashCode();
        return result;
    }

    @Override
    public boolean diffEquals(Object object) {
        if (this == object) return true;

        if (!(object instanceof RoomModel)) return false;

        RoomModel roomModel = (RoomModel) object;

        if (!id.equals(roomModel.id)) return false;
        if (!createdAt.equals(roomModel.createdAt)) return false;
        if (!configModel.equals(roomModel.configModel)) return false;
        return players.equals(roomModel.players);
    }

    public String getId() {
        return id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public RoomConfigModel getConfiguration() {
        return configModel;
    }

    public List<UserInfoModel> getPlayers() {
        return players;
    }

    public boolean isGameStarting() {
        // True when the player list size equals l_2.p0 applied to the configured player count.
        return players.size() == l_2.p0(configModel.getPlayers());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Requires an exact class match, so a subclass instance never equals a RoomModel.
        if (o == null || RoomModel.class != o.getClass()) return false;

        RoomModel roomModel = (RoomModel) o;

        return id.equals(roomModel.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "RoomModel{" +
                "id='" + id + '\'' +
                ", createdAt=" + createdAt +
                ", configModel=" + configModel +
                ", players=" + players +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // A null date is written as -1 and turned back into null on read.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeParcelable(this.configModel, flags);
        // Field order here must match the Parcel constructor; players are written as a typed list
        // and rebuilt with UserInfoModel.CREATOR.
        dest.writeTypedList(this.players);
    }

    public RoomModel(Parcel in) {
        this.id = in.readString();
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        this.configModel = in.readParcelable(RoomConfigModel.class.getClassLoader());
        this.players = in.createTypedArrayList(UserInfoModel.CREATOR);
    }

    public static final Parcelable.Creator<RoomModel> CREATOR = new Parcelable.Creator<RoomModel>() {
        @Override
        public RoomModel createFromParcel(Parcel source) {
            return new RoomModel(source);
        }

        @Override
        public RoomModel[] newArray(int size) {
            return new RoomModel[size];
        }
    };
}
