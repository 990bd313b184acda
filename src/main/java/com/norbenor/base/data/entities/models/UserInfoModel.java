/*
 * Base user record of id, name and avatarPattern, filled by Gson through the serialized names or
 * rebuilt from a Parcel. Identity rests on the id alone, which equals and hashCode both use.
 */
package com.norbenor.base.data.entities.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserInfoModel implements Parcelable {

    /**
     * Gson maps JSON keys "uid", "nickname" and "photo" onto these Java names.
     */
    @SuppressWarnings("unused")
    @SerializedName("uid")
    public final String id;

    @SuppressWarnings("unused")
    @SerializedName("nickname")
    public final String name;

    @SuppressWarnings("unused")
    @SerializedName("photo")
    public final String avatarPattern;

    public UserInfoModel(String id, String name, String avatarPattern) {
        this.id = id;
        this.name = name;
        this.avatarPattern = avatarPattern;
    }

    /**
     * Uses instanceof rather than a class comparison, so a LocalUserInfoModel and a UserInfoModel
     * with the same id count as equal. Since it dereferences id, id must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserInfoModel)) return false;

        UserInfoModel that = (UserInfoModel) o;
        return id.equals(that.id);

    }

    public String getAvatarPattern() {
        return avatarPattern;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Consistent with equals because both depend only on id; a null id throws here too.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public static final Creator<UserInfoModel> CREATOR = new Creator<UserInfoModel>() {
        @Override
        public UserInfoModel createFromParcel(Parcel in) {
            return new UserInfoModel(in);
        }

        @Override
        public UserInfoModel[] newArray(int size) {
            return new UserInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, then avatarPattern. The subclass appends its own fields after these, so
     * this order cannot change alone.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatarPattern);
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; LocalUserInfoModel calls this
     * first, then reads its own fields.
     */
    public UserInfoModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatarPattern = in.readString();
    }
}
