/*
 * Represents a user entering or leaving a room as a list row, stamped with the moment it happened.
 * The creation time in milliseconds, as a string, is passed to the superclass, and getRowId
 * returns the inherited getId(). This means createdAt must be non-null. equals and hashCode use
 * superclass state plus createdAt, while the diff pair also compares the user info and the entered
 * flag.
 */
package com.norbenor.app.menu.rooms.data.models.ui;

import com.norbenor.base.data.entities.models.UserInfoModel;

import h.a.d.e.a;
import h.a.d.e.b;

import java.util.Date;

public class RoomUserStatusModel extends a {

    public static final int USER_STATUS_MODEL_TYPE = 7698;

    public final UserInfoModel userInfoModel;
    public final Date createdAt;
    public final boolean entered;

    public RoomUserStatusModel(UserInfoModel userInfoModel,
                               Date createdAt,
                               boolean entered) {
        // For example, a Date of 1500 ms gives the string "1500", and two events in the same
        // millisecond get the same string; a null createdAt throws NullPointerException here.
        super(String.valueOf(createdAt.getTime()));
        this.userInfoModel = userInfoModel;
        this.createdAt = createdAt;
        this.entered = entered;
    }

    @Override
    public boolean compareAsProcessingModel(b anotherModel) {
        // Always false: status rows never match another model here.
        return false;
    }

    @Override
    public String getRowId() {
        return getId();
    }

    @Override
    public int getRowType() {
        return USER_STATUS_MODEL_TYPE;
    }

    @Override
    public int diffHashCode() {
        int result = super.hashCode();
        result = 31 * result + userInfoModel.hashCode();
        result = 31 * result + createdAt.hashCode();
        result = 31 * result + (entered ? 1 : 0);
        return result;
    }

    @Override
    public boolean diffEquals(Object object) {
        if (this == object) return true;

        if (!(object instanceof RoomUserStatusModel)) return false;

        if (!super.equals(object)) return false;

        RoomUserStatusModel that = (RoomUserStatusModel) object;

        if (entered != that.entered) return false;
        // userInfoModel must be non-null, because it is dereferenced here and in diffHashCode.
        if (!userInfoModel.equals(that.userInfoModel)) return false;
        return createdAt.equals(that.createdAt);
    }

    public UserInfoModel getUser() {
        return userInfoModel;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public boolean isEntered() {
        return entered;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof RoomUserStatusModel)) return false;

        if (!super.equals(o)) return false;

        RoomUserStatusModel that = (RoomUserStatusModel) o;

        return createdAt.equals(that.createdAt);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + createdAt.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RoomUserStatusModel{" +
                "userInfoModel=" + userInfoModel +
                ", createdAt=" + createdAt +
                ", entered=" + entered +
                '}';
    }
}
