package app.core.common.navigation.screens.auth;

import app.core.tools.routing.screen.Screen;

/** The e-mail account screens the login screen opens (the application component registers them). */
public final class AuthScreens {
    public static final Screen SIGN_IN = new Screen("sign_in");
    public static final Screen SIGN_UP = new Screen("sign_up");

    private AuthScreens() {
    }
}
