/*
 * Mirrors the game module's R string ids as constants for the game feature's dialogs, toasts and
 * error texts.
 */
package app.game.feature;

import com.norbenor.app.game.R;

/** The game feature's strings (its R holder). */
public final class Strings {
    public static final int dialog_recreateApp_title = R.string.dialog_recreateApp_title;
    public static final int dialog_recreateApp_message = R.string.dialog_recreateApp_message;
    public static final int dialog_recreateApp = R.string.dialog_recreateApp;
    public static final int dialog_cancel = R.string.dialog_cancel;
    public static final int dialog_tutorialExit_title = R.string.dialog_tutorialExit_title;
    public static final int dialog_tutorialExit_message = R.string.dialog_tutorialExit_message;
    public static final int error_cant_load_cards = R.string.error_cant_load_cards;
    public static final int error_cant_load_avatars = R.string.error_cant_load_avatars;
    public static final int game_question_exit = R.string.game_question_exit;
    public static final int game_question_exit_will_be_fined = R.string.game_question_exit_will_be_fined;
    /**
     * GameNavigator shows this as a toast when the EXIT_HINT key arrives.
     */
    public static final int game_exit_hint = R.string.game_exit_hint;
    public static final int game_connection_lost = R.string.game_connection_lost;
    /**
     * Label of the exit button in the tutorial and error dialogs.
     */
    public static final int game_menu_exit = R.string.game_menu_exit;
    /**
     * A format: GameErrorMapper fills it with the name from a GameUserConnectionException's user
     * info.
     */
    public static final int game_player_left = R.string.game_player_left;
    /**
     * The error dialog's retry button, shown only for a bad-connection error.
     */
    public static final int game_try_again = R.string.game_try_again;

    private Strings() {
    }
}
