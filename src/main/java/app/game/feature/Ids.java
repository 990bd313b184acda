/*
 * Mirrors the game module's R view ids as constants, so the game feature's Java code names its
 * views through this one class.
 */
package app.game.feature;

import com.norbenor.app.game.R;

/** The game feature's view ids (its R holder). */
public final class Ids {
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int drawer_view = R.id.drawer_view;
    public static final int gameNavigation_container = R.id.gameNavigation_container;
    public static final int adcContainer = R.id.adcContainer;
    public static final int backgroundGame_imageView = R.id.backgroundGame_imageView;
    public static final int table_textView = R.id.table_textView;
    public static final int hand_layout = R.id.hand_layout;

    /**
     * Private so the constant holder is never instantiated.
     */
    private Ids() {
    }
}
