/*
 * Builds a new ActivityDelegate on each get call, wrapping the Preferences its provider returns at
 * that moment.
 */
package com.core.ui.injection;

import com.core.ui.activity.delegate.ActivityDelegate;

import dagger.internal.Factory;
import h.project.base.data.preferences.Preferences;
import javax.inject.Provider;

public class ActivityDelegate_Factory implements Factory<ActivityDelegate> {
    public final Provider<Preferences> preferences;

    public ActivityDelegate_Factory(Provider<Preferences> preferences) {
        this.preferences = preferences;
    }

    @Override
    public ActivityDelegate get() {
        // The delegate holds nothing else; the Preferences object is its only state.
        return new ActivityDelegate(preferences.get());
    }
}
