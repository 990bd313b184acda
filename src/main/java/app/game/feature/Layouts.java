/*
 * Mirrors the game module's R layout ids as constants; the class only holds them and cannot be
 * instantiated.
 */
package app.game.feature;

import com.norbenor.app.game.R;

/** The game feature's layouts (its R holder). */
public final class Layouts {
    public static final int activity_game = R.layout.activity_game;
    public static final int fragment_game_table = R.layout.fragment_game_table;
    public static final int fragment_game_waiting = R.layout.fragment_game_waiting;

    private Layouts() {
    }
}
