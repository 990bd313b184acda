package com.studio.core.routes.app.screens;

import com.studio.tools.navigation.screens.Screen;

/** The start screen: the splash, which opens the menu or the login screen. */
public final class AppScreens {
    public static final Screen START = new Screen("entry");

    private AppScreens() {
    }
}
