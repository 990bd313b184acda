/*
 * Holds the cards of the latest bribe on the table together with the ids of the table's players,
 * and parcels them. It can be built directly from lists, from a Parcel, or from a FennelioTable
 * through a CardOnTheTableModelMapper. The table constructor takes the player ids in the order the
 * table returns its players.
 */
package com.norbenor.app.game.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norbenor.game.common.data.models.table.CardOnTheTableModel;
import com.norbenor.game.common.data.models.table.mappers.CardOnTheTableModelMapper;
import com.norbenor.logic.data.models.player.GamePlayer;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.norbenor.mechanic.fennelio.data.models.core.table.FennelioTable;

import java.util.ArrayList;
import java.util.List;

public class LastBribeModel implements Parcelable {
    public List<CardOnTheTableModel> cardsOnTheTable;
    public List<String> playersIds;

    public LastBribeModel(List<CardOnTheTableModel> cardsOnTheTable, List<String> playersIds) {
        this.cardsOnTheTable = cardsOnTheTable;
        this.playersIds = playersIds;
    }

    public List<CardOnTheTableModel> getCardsOnTheTable() {
        return cardsOnTheTable;
    }

    public List<String> getPlayersIds() {
        return playersIds;
    }

    /**
     * The list is created before readList because readList fills an existing list instead of
     * returning one. The cards are read before the ids, matching writeToParcel.
     */
    public LastBribeModel(Parcel in) {
        this.cardsOnTheTable = new ArrayList();
        in.readList(this.cardsOnTheTable, CardOnTheTableModel.class.getClassLoader());
        this.playersIds = in.createStringArrayList();
    }

    /**
     * Maps the table's latest bribe to card models and collects the player ids, all within the
     * this(...) call.
     */
    public LastBribeModel(FennelioTable gameState, CardOnTheTableModelMapper cardOnTheTableModelMapper) {
        this(cardOnTheTableModelMapper.mapToList(gameState.getLatestBribe().get()), getPlayersIdsOf(gameState));
    }

    /**
     * Static so that it can be called in the argument list of this(...), where instance methods
     * are not allowed.
     */
    private static List<String> getPlayersIdsOf(FennelioTable gameState) {
        return Stream.of(gameState.getPlayers()).map(GamePlayer::getPlayerId).collect(Collectors.toList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each card as a generic value, which the Parcel constructor reads back
        // with CardOnTheTableModel's class loader.
        dest.writeList(this.cardsOnTheTable);
        dest.writeStringList(this.playersIds);
    }

    public static final Creator<LastBribeModel> CREATOR = new Creator<LastBribeModel>() {
        @Override
        public LastBribeModel createFromParcel(Parcel source) {
            return new LastBribeModel(source);
        }

        @Override
        public LastBribeModel[] newArray(int size) {
            return new LastBribeModel[size];
        }
    };
}
