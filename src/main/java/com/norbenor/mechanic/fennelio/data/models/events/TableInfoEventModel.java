/*
 * Event that describes a game table: its users, player-count and point modes, rules, creator id
 * and timeout. Only the user list and the two int modes take part in equals, hashCode and
 * toString, so two tables that differ only in rules, creator or timeout compare equal. The list
 * and rules object are stored as passed.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.mechanic.core.data.models.events.EventModel;
import com.zenvevan.data.models.rules.RulesModel;

import java.util.List;

public class TableInfoEventModel implements EventModel {

    public static final String KEY = "TableInfoEventModel";

    public final List<GameUserInfo> userInfo;
    public final int gamePlayersMode;
    public final int gamePointMode;
    public final RulesModel rules;
    public final String gameCreatorId;
    public final int timeoutTime;

    /**
     * The parameter order differs from the field order: gamePointMode comes before
     * gamePlayersMode, so swapping two int arguments is not caught by the compiler.
     */
    public TableInfoEventModel(String gameCreatorId, List<GameUserInfo> userInfo, int gamePointMode, int gamePlayersMode, int timeoutTime, RulesModel rules) {
        this.gameCreatorId = gameCreatorId;
        this.userInfo = userInfo;
        this.gamePointMode = gamePointMode;
        this.gamePlayersMode = gamePlayersMode;
        this.timeoutTime = timeoutTime;
        this.rules = rules;
    }

    public List<GameUserInfo> getUsers() {
        return userInfo;
    }

    public int getGamePointMode() {
        return gamePointMode;
    }

    public int getGamePlayersMode() {
        return gamePlayersMode;
    }

    public RulesModel getRules() {
        return rules;
    }

    public String getGameCreatorId() {
        return gameCreatorId;
    }

    public int getTimeoutTime() {
        return timeoutTime;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableInfoEventModel)) return false;

        TableInfoEventModel that = (TableInfoEventModel) o;

        // The int modes are compared first, so the user lists are compared only when both modes
        // match; userInfo must be non-null.
        if (gamePointMode != that.gamePointMode) return false;
        if (gamePlayersMode != that.gamePlayersMode) return false;
        return userInfo.equals(that.userInfo);

    }

    @Override
    public int hashCode() {
        // Combines only the three fields used by equals; for a user-list hash h, point mode 1 and
        // players mode 4 the result is (31 * h + 1) * 31 + 4, with int overflow wrapping.
        int result = userInfo.hashCode();
        result = 31 * result + gamePointMode;
        result = 31 * result + gamePlayersMode;
        return result;
    }

    @Override
    public String toString() {
        return "TableInfoEventModel{" +
                "userInfo=" + userInfo +
                ", gamePointMode=" + gamePointMode +
                ", gamePlayersMode=" + gamePlayersMode +
                '}';
    }
}
