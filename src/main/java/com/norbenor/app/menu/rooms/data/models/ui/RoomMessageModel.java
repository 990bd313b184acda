/*
 * Represents one chat message in a room as a list row, with author id, text, creation time and
 * delivery status fixed at construction. Two fields are set afterwards: the current-user flag,
 * which picks whether the row is drawn as sent or received, and the attached user info. Plain
 * equality and hashing look only at superclass state and playerId. diffEquals and diffHashCode
 * also cover text, time, status, user info and the flag, so changing a mutable field alters diff
 * results but not equals.
 */
package com.norbenor.app.menu.rooms.data.models.ui;

import com.norbenor.base.data.entities.models.UserInfoModel;

import h.a.d.e.a;
import h.a.d.e.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class RoomMessageModel extends a {

    public static final int RECEIVED_MESSAGE_MODEL_TYPE = 3497;
    public static final int SENT_MESSAGE_MODEL_TYPE = 5937;

    /**
     * Source-only int constants for the status field; the field is a plain int, so values outside
     * 0 to 2 are not rejected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface MessageStatus {

        int WAITING = 0;
        int SENT = 1;
        int ERROR = 2;
    }

    public final String playerId;
    public final String message;
    public final Date createdAt;
    public final int status;
    /**
     * Not final: set after construction and read by getRowType and both diff methods.
     */
    public boolean currentUser;
    public UserInfoModel userInfoModel;

    public RoomMessageModel(String id,
                            String playerId,
                            String message,
                            Date createdAt,
                            int status) {
        super(id);
        this.playerId = playerId;
        this.message = message;
        this.createdAt = createdAt;
        this.status = status;
    }

    @Override
    public boolean compareAsProcessingModel(b anotherModel) {
        if (anotherModel instanceof RoomMessageModel) {
            // Matches on message text alone; throws if the other model's text is null.
            return ((RoomMessageModel) anotherModel).getMessage().equals(message);
        } else {
            return false;
        }
    }

    @Override
    public String getRowId() {
        return getId();
    }

    @Override
    public int getRowType() {
        // Stays RECEIVED_MESSAGE_MODEL_TYPE (3497) until setIsCurrentUser(true) switches it to
        // SENT_MESSAGE_MODEL_TYPE (5937).
        return currentUser ? SENT_MESSAGE_MODEL_TYPE : RECEIVED_MESSAGE_MODEL_TYPE;
    }

    @Override
    public int diffHashCode() {
        int result = super.hashCode();
        // playerId and message must be non-null here and in diffEquals, while createdAt and
        // userInfoModel are checked for null.
        result = 31 * result + playerId.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + (userInfoModel != null ? userInfoModel.hashCode() : 0);
        result = 31 * result + (currentUser ? 1 : 0);
        return result;
    }

    @Override
    public boolean diffEquals(Object object) {
        if (this == object) return true;

        if (!(object instanceof RoomMessageModel)) return false;

        if (!super.equals(object)) return false;

        RoomMessageModel that = (RoomMessageModel) object;

        if (status != that.status) return false;
        if (currentUser != that.currentUser) return false;
        if (!playerId.equals(that.playerId)) return false;
        if (!message.equals(that.message)) return false;
        if (createdAt != null ? !createdAt.equals(that.createdAt) : that.createdAt != null)
            return false;
        return userInfoModel != null ? userInfoModel.equals(that.userInfoModel) : that.userInfoModel == null;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getMessage() {
        return message;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCurrentUser() {
        return currentUser;
    }

    public UserInfoModel getUserInfoModel() {
        return userInfoModel;
    }

    public void setUserInfoModel(UserInfoModel userInfoModel) {
        this.userInfoModel = userInfoModel;
    }

    public void setIsCurrentUser(boolean currentUser) {
        this.currentUser = currentUser;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof RoomMessageModel)) return false;

        if (!super.equals(o)) return false;

        RoomMessageModel that = (RoomMessageModel) o;

        return playerId.equals(that.playerId);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + playerId.hashCode();
        return result;
    }
}
