/*
 * Dagger factory that hands out the Android Resources held by the app component. get() just
 * delegates to resources(), so any caching is the component's.
 */
package org.project.app.game.creator.di.component.provider;

import android.content.res.Resources;

import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class ActivitySettingsProvider implements Factory<Resources> {
    public final AppComponent component;

    public ActivitySettingsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Resources get() {
        return component.resources();
    }
}
