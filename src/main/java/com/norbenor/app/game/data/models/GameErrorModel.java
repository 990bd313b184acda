/*
 * Carries a game error (a mode, message text, the related user and a retry flag) and parcels it
 * for passing between Android components. mapErrorMode turns the numeric code of an ErrorResponse
 * into one of the three GameErrorMode values. It returns null when the code is absent or not
 * recognised. The Parcel constructor reads fields in the same order writeToParcel writes them,
 * encoding the nullable mode as its ordinal or -1.
 */
package com.norbenor.app.game.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norbenor.base.data.entities.models.UserInfoModel;

import h.a.c.e.a.b.ErrorResponse;
import h.l.b.d.e.m.Logger;

public class GameErrorModel implements Parcelable {
    public final UserInfoModel userInfoModel;
    public final String message;
    public final GameErrorMode mode;
    public final boolean tryAgain;

    public static final Creator<GameErrorModel> CREATOR = new Creator<GameErrorModel>() {
        @Override
        public GameErrorModel createFromParcel(Parcel in) {
            return new GameErrorModel(in);
        }

        @Override
        public GameErrorModel[] newArray(int size) {
            return new GameErrorModel[size];
        }
    };

    public GameErrorModel(GameErrorMode mode, String message, UserInfoModel userInfoModel, boolean tryAgain) {
        this.message = message;
        this.userInfoModel = userInfoModel;
        this.mode = mode;
        this.tryAgain = tryAgain;
    }

    /**
     * A null code skips the switch and returns null. An unlisted code is logged, falls out of the
     * switch and also returns null. For example, 89235 and 543834 both give
     * USER_WAS_REMOVED_FROM_ROOM.
     */
    public static GameErrorMode mapErrorMode(ErrorResponse errorResponse) {
        Integer gameErrorCode =  errorResponse.code;
        if (gameErrorCode != null) {
            switch (gameErrorCode) {
                case 43555: {
                    return GameErrorMode.BAD_CONNECTION;
                }
                case 23423:
                case 89235:
                case 543834: {
                    return GameErrorMode.USER_WAS_REMOVED_FROM_ROOM;
                }
                case 438947: {
                    return GameErrorMode.INFO;
                }
                default: {
                    String text = "Can't support this game error action " + errorResponse;
                    Logger.log(Logger.TAG, text);
                }
            }
        }
        return null;
    }

    public String getMessage() {
        return message;
    }

    public GameErrorMode getMode() {
        return mode;
    }

    public UserInfoModel getUser() {
        return userInfoModel;
    }

    public boolean isTryAgain() {
        return tryAgain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userInfoModel, flags);
        dest.writeString(this.message);
        // A null mode is stored as -1 because ordinals start at 0; the reader maps -1 back to
        // null.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        // The boolean is stored as 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.tryAgain ? (byte) 1 : (byte) 0);
    }

    public GameErrorModel(Parcel in) {
        this.userInfoModel = in.readParcelable(UserInfoModel.class.getClassLoader());
        this.message = in.readString();
        int tmpMode = in.readInt();
        // The ordinal is turned back into a constant through values(), so writer and reader must
        // share the same constant order.
        this.mode = tmpMode == -1 ? null : GameErrorMode.values()[tmpMode];
        this.tryAgain = in.readByte() != 0;
    }

    public enum GameErrorMode {
        USER_WAS_REMOVED_FROM_ROOM,
        INFO,
        BAD_CONNECTION
    }
}
