/*
 * Holds one change-log entry (a version number, title, body text and a first-start flag) and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: version, title, body, flag.
 */
package com.norbenor.app.common.data.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeLogModel implements Parcelable {

    public int version;
    public String title;
    public String body;
    public boolean firstStart;

    public ChangeLogModel(int version, String title, String body, boolean firstStart) {
        this.version = version;
        this.title = title;
        this.body = body;
        this.firstStart = firstStart;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    public boolean isFirstStart() {
        return firstStart;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeString(this.title);
        dest.writeString(this.body);
        // The boolean travels as one byte; the reader takes any non-zero byte as true, so 1
        // becomes true and 0 becomes false.
        dest.writeByte(this.firstStart ? (byte) 1 : (byte) 0);
    }

    public ChangeLogModel(Parcel in) {
        this.version = in.readInt();
        this.title = in.readString();
        this.body = in.readString();
        this.firstStart = in.readByte() != 0;
    }

    /**
     * Android finds this field by reflection to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ChangeLogModel> CREATOR = new Parcelable.Creator<ChangeLogModel>() {
        @Override
        public ChangeLogModel createFromParcel(Parcel source) {
            return new ChangeLogModel(source);
        }

        @Override
        public ChangeLogModel[] newArray(int size) {
            return new ChangeLogModel[size];
        }
    };
}
