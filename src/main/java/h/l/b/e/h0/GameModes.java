package h.l.b.e.h0;

import com.norbenor.mechanic.fennelio.data.models.core.config.PlayersMode;

/**
 * The seats of a players mode: four for the team mode, else the mode's own number.
 */
public class GameModes {

    public static int getPlayersCount(int playersMode) {
        return playersMode == PlayersMode.FOUR_PLAYERS_BY_TEAM ? 4 : playersMode;
    }
}
