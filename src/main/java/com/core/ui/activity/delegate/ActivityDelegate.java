package com.core.ui.activity.delegate;

import h.project.base.data.preferences.Preferences;

/** What a sign-in screen's base activity is given beside its own parts: the stored values. */
public class ActivityDelegate {
    public final Preferences preferences;

    public ActivityDelegate(Preferences preferences) {
        this.preferences = preferences;
    }
}
