package app.game.feature;

import com.norbenor.app.game.R;

/** The game feature's colours (its R holder). */
public final class Colors {
    public static final int black_withAlpha = R.color.black_withAlpha;

    private Colors() {
    }
}
