package com.project.core.session.holder.screens;

import h.project.base.navigation.ScreenKey;

/** The profile's editors; the application component registers their activities. */
public final class Screens {
    public static final ScreenKey CHANGE_PASSWORD = new ScreenKey("change_password");
    public static final ScreenKey CHANGE_EMAIL = new ScreenKey("change_email");
    public static final ScreenKey CHANGE_NAME = new ScreenKey("change_name");

    private Screens() {
    }
}
