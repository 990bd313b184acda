/*
 * Extends the base user record with email, an email-confirmed flag and two provider ids. Gson
 * fills it by the serialized names, and Parcelable lets it cross component boundaries. Parcel
 * writing and reading chain through the superclass first, so the base fields lead and these four
 * follow in a fixed order.
 */
package com.norbenor.base.data.entities.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocalUserInfoModel extends UserInfoModel implements Parcelable {

    @SuppressWarnings("unused")
    @SerializedName("email")
    public final String email;

    @SuppressWarnings("unused")
    @SerializedName("confirmEmail")
    public final boolean emailConfirm;

    @SuppressWarnings("unused")
    @SerializedName("googleId")
    public final String googleId;

    @SuppressWarnings("unused")
    @SerializedName("facebookId")
    public final String facebookId;

    /**
     * The first three arguments go to the superclass; the remaining four are stored as given, with
     * null allowed.
     */
    public LocalUserInfoModel(String id, String name, String email, boolean emailConfirm, String avatarPattern, String googleId, String facebookId) {
        super(id, name, avatarPattern);
        this.email = email;
        this.emailConfirm = emailConfirm;
        this.googleId = googleId;
        this.facebookId = facebookId;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public boolean isEmailConfirm() {
        return emailConfirm;
    }

    /**
     * Counts as logged in when at least one of email, facebookId or googleId is non-null;
     * emailConfirm plays no part.
     */
    public boolean isUserLogged(){
        return email != null || facebookId != null || googleId != null;
    }

    @Override
    public String toString() {
        return "LocalUserInfoModel{" +
                "email='" + email + '\'' +
                ", emailConfirm=" + emailConfirm +
                ", googleId='" + googleId + '\'' +
                ", facebookId='" + facebookId + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatarPattern='" + avatarPattern + '\'' +
                '}';
    }

    /**
     * Lets Parcel rebuild this subtype; passing it through a Parcelable of the base type would
     * otherwise give a plain UserInfoModel.
     */
    public static final Creator<LocalUserInfoModel> CREATOR = new Creator<LocalUserInfoModel>() {
        @Override
        public LocalUserInfoModel createFromParcel(Parcel in) {
            return new LocalUserInfoModel(in);
        }

        @Override
        public LocalUserInfoModel[] newArray(int size) {
            return new LocalUserInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base fields through super, then email, the flag, googleId and facebookId; the
     * Parcel constructor must read in exactly this order or fields shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.email);
        // Parcel has no boolean writer here, so the flag travels as one byte, 1 for true and 0 for
        // false.
        dest.writeByte(this.emailConfirm ? (byte) 1 : (byte) 0);
        dest.writeString(this.googleId);
        dest.writeString(this.facebookId);
    }

    /**
     * Mirrors writeToParcel: super consumes id, name and avatarPattern first, then the four own
     * fields are read, and any nonzero byte means confirmed.
     */
    public LocalUserInfoModel(Parcel in) {
        super(in);
        this.email = in.readString();
        this.emailConfirm = in.readByte() != 0;
        this.googleId = in.readString();
        this.facebookId = in.readString();
    }
}
