package com.studio.core.ui.screens.base.helper;

import h.project.base.data.preferences.Preferences;

/** What an account-link screen's base activity is given beside its own parts: the stored values. */
public class ScreenHelper {
    public final Preferences preferences;

    public ScreenHelper(Preferences preferences) {
        this.preferences = preferences;
    }
}
