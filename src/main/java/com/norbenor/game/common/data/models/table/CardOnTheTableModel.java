/*
 * Immutable parcelable record of a card on the table: an int position, a player id string and the
 * card itself.
 */
package com.norbenor.game.common.data.models.table;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

@Getter
public class CardOnTheTableModel implements Parcelable {

    public static final Creator<CardOnTheTableModel> CREATOR = new Creator<CardOnTheTableModel>() {
        @Override
        public CardOnTheTableModel createFromParcel(Parcel source) {
            return new CardOnTheTableModel(source);
        }

        @Override
        public CardOnTheTableModel[] newArray(int size) {
            return new CardOnTheTableModel[size];
        }
    };

    public final int position;

    public final String playerId;

    public final GameCardModel card;

    public CardOnTheTableModel(int position, String playerId, GameCardModel card) {
        this.position = position;
        this.playerId = playerId;
        this.card = card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor, which reads position, then playerId, then
        // card; changing one side without the other misreads every field that follows.
        dest.writeInt(this.position);
        dest.writeString(this.playerId);
        dest.writeParcelable(this.card, flags);
    }

    public CardOnTheTableModel(Parcel in) {
        this.position = in.readInt();
        this.playerId = in.readString();
        // The class loader of GameCardModel lets the nested parcelable be rebuilt through its
        // CREATOR.
        this.card = in.readParcelable(GameCardModel.class.getClassLoader());
    }
}
