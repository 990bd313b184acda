/*
 * Defines the screen keys the waiting room navigates to. Navigator resolves a key by its name, so
 * each name must be registered there or createIntent throws IllegalArgumentException.
 */
package core.main.base.navigation.app.screens;

import core.main.tools.routing.keys.ScreenKey;

/** The screens the waiting room opens. */
public final class Screens {
    public static final ScreenKey MENU = new ScreenKey("menu");
    public static final ScreenKey GAME = new ScreenKey("game");
    public static final ScreenKey ROOM_INVITE = new ScreenKey("room_invite");
    public static final ScreenKey ROOM_STATUS = new ScreenKey("room_status");

    private Screens() {
    }
}
