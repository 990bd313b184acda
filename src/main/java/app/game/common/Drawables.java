package app.game.common;

import com.norbenor.app.game.R;

/** The game's drawables (its R holder). */
public final class Drawables {
    public static final int background_game = R.drawable.background_game;

    private Drawables() {
    }
}
