/*
 * Parcelable pair of an orientation mode string and a nullable error count, passed between Android
 * components. The Parcel constructor reads the two fields in the order writeToParcel writes them.
 */
package com.norbenor.app.game.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StartGameModel implements Parcelable {
    public final String mode;
    public final Integer errors;

    public StartGameModel(String mode, Integer errors) {
        this.mode = mode;
        this.errors = errors;
    }

    public Integer getErrors() {
        return errors;
    }

    public String getOrientationMode() {
        return mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mode);
        // writeValue is used so that a null errors value round-trips; the reader casts the result
        // back to Integer.
        dest.writeValue(this.errors);
    }

    public StartGameModel(Parcel in) {
        this.mode = in.readString();
        this.errors = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<StartGameModel> CREATOR = new Creator<StartGameModel>() {
        @Override
        public StartGameModel createFromParcel(Parcel source) {
            return new StartGameModel(source);
        }

        @Override
        public StartGameModel[] newArray(int size) {
            return new StartGameModel[size];
        }
    };
}
