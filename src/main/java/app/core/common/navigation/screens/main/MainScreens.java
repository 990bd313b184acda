package app.core.common.navigation.screens.main;

import app.core.tools.routing.screen.Screen;

/** The entry screen: the splash, which opens the menu or the login screen. */
public final class MainScreens {
    public static final Screen ENTRY = new Screen("entry");

    private MainScreens() {
    }
}
