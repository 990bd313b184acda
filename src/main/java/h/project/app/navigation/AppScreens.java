package h.project.app.navigation;

import h.project.base.navigation.ScreenKey;

/** The screens the splash opens; the application component registers their activities. */
public final class AppScreens {
    public static final ScreenKey LOGIN = new ScreenKey("login");
    public static final ScreenKey MENU = new ScreenKey("menu");
    public static final ScreenKey FORGOT_PASSWORD = new ScreenKey("forgot_password");

    private AppScreens() {
    }
}
