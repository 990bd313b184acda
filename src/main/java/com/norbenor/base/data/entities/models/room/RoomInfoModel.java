/*
 * Immutable description of a game room, created only through the nested Factory or from a Parcel.
 * Each factory method sets the mode from GameType and fills only the fields that mode uses,
 * leaving the rest null. Integer fields are boxed so that null can mean not set, and the Parcel
 * format writes them with writeValue to keep that null.
 */
package com.norbenor.base.data.entities.models.room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoomInfoModel implements Parcelable {
    public final int mode;

    public final String gameId;

    public final Integer playersCount;

    public final Integer minPlayers;

    public final Integer maxPlayers;

    public final List<String> invitees;

    public final String invId;

    public final Integer gamePoints;

    public final String tableId;

    /**
     * Private, so outside code builds rooms through Factory or the Parcel constructor.
     */
    private RoomInfoModel(int mode, String gameId, Integer playersCount, Integer minPlayers, Integer maxPlayers, List<String> invitees, String invId, Integer gamePoints, String tableId) {
        this.mode = mode;
        this.gameId = gameId;
        this.invitees = invitees;
        this.minPlayers = minPlayers;
        this.maxPlayers = maxPlayers;
        this.playersCount = playersCount;
        this.invId = invId;
        this.gamePoints = gamePoints;
        this.tableId = tableId;
    }

    public Integer getGamePoints() {
        return gamePoints;
    }

    public String getInvId() {
        return invId;
    }

    public List<String> getInvitees() {
        return invitees;
    }

    /**
     * Returns the maxPlayers field, which singleGame and fromSavedGame fill with the opponent
     * count, not the total number of players.
     */
    public Integer getMaxOpponents() {
        return maxPlayers;
    }

    public Integer getMinOpponents() {
        return minPlayers;
    }

    public int getMode() {
        return mode;
    }

    public Integer getPlayersCount() {
        return playersCount;
    }

    public String getTableId() {
        return tableId;
    }

    public static class Factory {
        public static RoomInfoModel singleGame(int playersCount, int gamePoints) {
            // Five players map to three opponents; otherwise opponents are players minus one. For
            // example, 4 gives 3, 3 gives 2 and 5 gives 3. Min and max are set to the same value.
            int countOfEnemies = playersCount == 5 ? 3 : playersCount - 1;
            return new RoomInfoModel(GameType.SINGLE_GAME, null, playersCount, countOfEnemies, countOfEnemies, null, null, gamePoints, null);
        }

        public static RoomInfoModel tutorialGame() {
            // Fixed at five players and three opponents, the same counts singleGame(5, ...)
            // produces.
            return new RoomInfoModel(GameType.TUTORIAL_GAME, null, 5, 3, 3, null, null, 0x3E9, null);
        }

        /**
         * Values are stored as passed; min is not checked against max, and invitees may be null.
         */
        public static RoomInfoModel createRoom(int minOpponents, int maxOpponents, int playersCount, int gamePoints, List<String> invitees) {
            return new RoomInfoModel(GameType.CREATE_ROOM, null, playersCount, minOpponents, maxOpponents, invitees, null, gamePoints, null);
        }

        public static RoomInfoModel fromSavedGame(String tableId, int playersCount, int gamePoints) {
            int countOfEnemies = playersCount == 5 ? 3 : playersCount - 1;
            return new RoomInfoModel(GameType.FROM_SAVED_GAME, null, playersCount, countOfEnemies, countOfEnemies, null, null, gamePoints, tableId);
        }

        /**
         * Only invId is set; every count, list and point field is null.
         */
        public static RoomInfoModel joinedToRoom(String invId) {
            return new RoomInfoModel(GameType.JOINED_TO_ROOM, null, null, null, null, null, invId, null, null);
        }

        /**
         * Only gameId is set; the other reference fields are null.
         */
        public static RoomInfoModel customGame(String gameId) {
            return new RoomInfoModel(GameType.CUSTOM_ONLINE_GAME, gameId, null, null, null, null, null, null, null);
        }
    }

    public static final Parcelable.Creator<RoomInfoModel> CREATOR = new Parcelable.Creator<RoomInfoModel>() {
        @Override
        public RoomInfoModel createFromParcel(Parcel source) {
            return new RoomInfoModel(source);
        }

        @Override
        public RoomInfoModel[] newArray(int size) {
            return new RoomInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here differs from the constructor's parameter order; only the Parcel constructor
     * must match it. writeValue lets null Integers be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mode);
        dest.writeString(this.gameId);
        dest.writeStringList(this.invitees);
        dest.writeValue(this.minPlayers);
        dest.writeValue(this.maxPlayers);
        dest.writeValue(this.playersCount);
        dest.writeString(this.tableId);
        dest.writeString(this.invId);
        dest.writeValue(this.gamePoints);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. readValue returns null wherever
     * null was written, so rooms from joinedToRoom and customGame keep their nulls.
     */
    public RoomInfoModel(Parcel in) {
        this.mode = in.readInt();
        this.gameId = in.readString();
        this.invitees = in.createStringArrayList();
        this.minPlayers = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxPlayers = (Integer) in.readValue(Integer.class.getClassLoader());
        this.playersCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tableId = in.readString();
        this.invId = in.readString();
        this.gamePoints = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
