/*
 * Parcelable wrapper around a single byte card index.
 */
package com.norbenor.game.common.data.models.table;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

@Getter
public class GameCardModel implements Parcelable {

    public static final Creator<GameCardModel> CREATOR = new Creator<GameCardModel>() {
        @Override
        public GameCardModel createFromParcel(Parcel source) {
            return new GameCardModel(source);
        }

        @Override
        public GameCardModel[] newArray(int size) {
            return new GameCardModel[size];
        }
    };

    /**
     * Being a byte, the index stays within -128..127, and the parcel carries exactly one byte for
     * it.
     */
    public final byte index;

    public GameCardModel(byte index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeByte and read back with readByte in the Parcel constructor, so both
        // sides must stay in step.
        dest.writeByte(this.index);
    }

    public GameCardModel(Parcel in) {
        this.index = in.readByte();
    }
}
