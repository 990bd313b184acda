package app.game.feature.presentation.ui.screens.root.errors;

import android.content.res.Resources;

import app.base.presentation.common.errors.AppError;
import app.game.feature.Strings;

import com.norbenor.mechanic.fennelio.data.exceptions.GameException;
import com.norbenor.mechanic.fennelio.data.exceptions.GameUserConnectionException;

/**
 * The game's errors as the game screen shows them in its error dialog: a player who left or
 * timed out (GameErrorModel's info code), a bad connection (its connection code); other errors
 * are the error handler's (null).
 */
public class GameErrorMapper {
    public static final String TYPE_GAME = "game";

    public final Resources resources;

    public GameErrorMapper(Resources resources) {
        this.resources = resources;
    }

    public AppError map(Throwable error) {
        if (error instanceof GameUserConnectionException) {
            return new AppError(TYPE_GAME, 438947,
                    resources.getString(Strings.game_player_left, ((GameUserConnectionException) error).getUserInfo().getName()));
        }
        if (error instanceof GameException && ((GameException) error).getStatusCode() == GameException.GAME_ERROR_BAD_CONNECTION) {
            return new AppError(TYPE_GAME, 43555, resources.getString(Strings.game_connection_lost));
        }
        return null;
    }
}
