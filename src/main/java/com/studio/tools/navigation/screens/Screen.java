package com.studio.tools.navigation.screens;

import h.project.base.navigation.ScreenKey;

/** A screen the account-link screens move to, by the router's key. */
public class Screen {
    public final ScreenKey key;

    public Screen(String name) {
        key = new ScreenKey(name);
    }
}
