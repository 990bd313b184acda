package com.cardgame.common.data.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbenor.mechanic.fennelio.data.models.core.GameStatisticsModel;

/**
 * The counts the game stores: the "data" preferences the game writes after each game and party
 * (com.norbenor.deberz2: howPart, howWinPart, howGame, howWin, howByte).
 */
public class StatisticsStore {
    public static final String FILE = "data";
    private static final String[] COUNTS = {"howPart", "howWinPart", "howGame", "howWin", "howByte"};
    private final SharedPreferences preferences;

    public StatisticsStore(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public GameStatisticsModel getStatistics() {
        int partiesWon = preferences.getInt("howWinPart", 0);
        return new GameStatisticsModel(partiesWon, preferences.getInt("howPart", 0), partiesWon,
                preferences.getInt("howGame", 0), preferences.getInt("howWin", 0), preferences.getInt("howByte", 0));
    }

    /** Clears the counts; the file's other values stay. */
    public void reset() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String count : COUNTS) {
            editor.remove(count);
        }
        editor.commit();
    }
}
