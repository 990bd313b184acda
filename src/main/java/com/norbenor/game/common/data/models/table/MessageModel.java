/*
 * Parcelable chat message made of optional text, a player id and a boolean mine flag; Lombok
 * generates the three-argument constructor and the getters.
 */
package com.norbenor.game.common.data.models.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MessageModel implements Parcelable {

    public static final Creator<MessageModel> CREATOR = new Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel source) {
            return new MessageModel(source);
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };

    public final Optional<String> message;

    public final String playerId;

    public final boolean mine;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel cannot hold an Optional, so absent text is written as a null string, and the
        // Parcel constructor turns that null back into an empty Optional through ofNullable.
        if (message.isPresent()) {
            dest.writeString(this.message.get());
        } else {
            dest.writeString(null);
        }
        dest.writeString(this.playerId);
        // The boolean goes out as the byte 1 or 0, and reading treats any non-zero byte as true.
        dest.writeByte(this.mine ? (byte) 1 : (byte) 0);
    }

    public MessageModel(Parcel in) {
        this.message = Optional.ofNullable(in.readString());
        this.playerId = in.readString();
        this.mine = in.readByte() != 0;
    }
}
