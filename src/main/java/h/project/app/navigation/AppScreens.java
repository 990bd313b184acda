/*
 * Names the screens a Router can open; Router.register maps each key's name to an activity class
 * name.
 */
package h.project.app.navigation;

import h.project.base.navigation.ScreenKey;

/** The screens the splash opens; the application component registers their activities. */
public final class AppScreens {
    /**
     * Router looks keys up by their name string, so two keys with the same name open the same
     * activity, and a name never registered makes createIntent throw IllegalArgumentException.
     */
    public static final ScreenKey LOGIN = new ScreenKey("login");
    public static final ScreenKey MENU = new ScreenKey("menu");
    public static final ScreenKey PROFILE = new ScreenKey("profile");
    public static final ScreenKey STATISTICS = new ScreenKey("statistics");
    public static final ScreenKey ROOMS = new ScreenKey("rooms");
    public static final ScreenKey NEW_GAME = new ScreenKey("new_game");
    public static final ScreenKey SETTINGS = new ScreenKey("settings");
    public static final ScreenKey FORGOT_PASSWORD = new ScreenKey("forgot_password");

    private AppScreens() {
    }
}
