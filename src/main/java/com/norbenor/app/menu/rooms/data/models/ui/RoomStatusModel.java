/*
 * Carries one room status event: a status string, room, game and queue ids, a player list, a
 * player id, a creation date and the room configuration. It can be passed between Android
 * components as a Parcelable. The status field is meant to hold one of the Status strings, but its
 * type is String, so any text is accepted. Equality and hashing are null-safe and cover all eight
 * fields. Every field can be null through the Parcel round trip: strings and the list store null
 * directly, queueId uses writeValue, the date uses a -1 marker and the config is written as a
 * nested Parcelable.
 */
package com.norbenor.app.menu.rooms.data.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.norbenor.base.data.entities.models.UserInfoModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;

public class RoomStatusModel implements Parcelable {

    /**
     * Source-retention holder of the status names; the annotation is discarded at compile time,
     * and only the constants remain usable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface Status {
        String ROOM_WAITING = "ROOM_WAITING";
        String ROOM_PREPARED = "ROOM_PREPARED";
        String ROOM_CONNECTED = "ROOM_CONNECTED";
        String USER_CONNECTED = "USER_CONNECTED";
        String USER_DISCONNECTED = "USER_DISCONNECTED";
        String ROOM_CHANGED = "ROOM_CHANGED";
        String USER_HOST_PING = "USER_HOST_PING";
        String USER_NEW_HOST_ID = "USER_NEW_HOST_ID";
        String ROOM_DELETED = "ROOM_DELETED";
    }

    public final String status;
    public final String roomId;
    public final String gameId;
    public final Long queueId;
    public final List<UserInfoModel> userInfoModels;
    public final String playerId;
    public final Date creationDate;
    public final RoomConfigModel configModel;

    /**
     * Parameter order differs from both the field declarations and the Parcel layout, so take care
     * with argument positions.
     */
    public RoomStatusModel(String status,
                           String roomId,
                           Long queueId,
                           Date creationDate,
                           RoomConfigModel config,
                           List<UserInfoModel> players,
                           String playerId,
                           String gameId) {
        this.status = status;
        this.roomId = roomId;
        this.queueId = queueId;
        this.creationDate = creationDate;
        this.configModel = config;
        this.userInfoModels = players;
        this.playerId = playerId;
        this.gameId = gameId;
    }

    public String getStatus() {
        return status;
    }

    public String getRoomId() {
        return roomId;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public RoomConfigModel getConfig() {
        return configModel;
    }

    public List<UserInfoModel> getPlayers() {
        return userInfoModels;
    }

    public String getGameId() {
        return gameId;
    }

    public Long getQueueId() {
        return queueId;
    }

    public String getPlayerId() {
        return playerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomStatusModel)) return false;

        RoomStatusModel that = (RoomStatusModel) o;

        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (gameId != null ? !gameId.equals(that.gameId) : that.gameId != null) return false;
        // List equality is element by element and order-sensitive, using UserInfoModel.equals.
        if (userInfoModels != null ? !userInfoModels.equals(that.userInfoModels) : that.userInfoModels != null)
            return false;
        if (playerId != null ? !playerId.equals(that.playerId) : that.playerId != null)
            return false;
        if (roomId != null ? !roomId.equals(that.roomId) : that.roomId != null) return false;
        if (queueId != null ? !queueId.equals(that.queueId) : that.queueId != null) return false;
        if (creationDate != null ? !creationDate.equals(that.creationDate) : that.creationDate != null)
            return false;
        // configModel equality follows RoomConfigModel.equals, which ignores its rules object.
        return configModel != null ? configModel.equals(that.configModel) : that.configModel == null;
    }

    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (gameId != null ? gameId.hashCode() : 0);
        result = 31 * result + (userInfoModels != null ? userInfoModels.hashCode() : 0);
        result = 31 * result + (playerId != null ? playerId.hashCode() : 0);
        result = 31 * result + (roomId != null ? roomId.hashCode() : 0);
        result = 31 * result + (queueId != null ? queueId.hashCode() : 0);
        result = 31 * result + (creationDate != null ? creationDate.hashCode() : 0);
        result = 31 * result + (configModel != null ? configModel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RoomStatusModel{" +
                "status='" + status + '\'' +
                ", gameId='" + gameId + '\'' +
                ", userInfoModels=" + userInfoModels +
                ", playerId='" + playerId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", queueId=" + queueId +
                ", creationDate=" + creationDate +
                ", configModel=" + configModel +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence status, gameId, players, playerId, roomId, queueId, date, config must
        // match the Parcel constructor's read sequence exactly; reordering one side corrupts every
        // later field.
        dest.writeString(this.status);
        dest.writeString(this.gameId);
        dest.writeTypedList(this.userInfoModels);
        dest.writeString(this.playerId);
        dest.writeString(this.roomId);
        // writeValue tags the type, so a null Long survives and is read back as null.
        dest.writeValue(this.queueId);
        // A missing date becomes -1; the constructor maps -1 back to null.
        dest.writeLong(this.creationDate != null ? this.creationDate.getTime() : -1);
        dest.writeParcelable(this.configModel, flags);
    }

    public RoomStatusModel(Parcel in) {
        this.status = in.readString();
        this.gameId = in.readString();
        this.userInfoModels = in.createTypedArrayList(UserInfoModel.CREATOR);
        this.playerId = in.readString();
        this.roomId = in.readString();
        // readValue takes a class loader and returns the boxed Long that writeValue stored, or
        // null.
        this.queueId = (Long) in.readValue(Long.class.getClassLoader());
        long tmpCreationDate = in.readLong();
        this.creationDate = tmpCreationDate == -1 ? null : new Date(tmpCreationDate);
        // Uses RoomConfigModel's class loader to locate its CREATOR; returns null if null was
        // written.
        this.configModel = in.readParcelable(RoomConfigModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<RoomStatusModel> CREATOR = new Parcelable.Creator<RoomStatusModel>() {
        @Override
        public RoomStatusModel createFromParcel(Parcel source) {
            return new RoomStatusModel(source);
        }

        @Override
        public RoomStatusModel[] newArray(int size) {
            return new RoomStatusModel[size];
        }
    };
}
