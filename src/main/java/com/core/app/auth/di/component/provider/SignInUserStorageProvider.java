/*
 * Supplies the sign-in user storage as Preferences. get() calls the app component's preferences(),
 * the same call the sign-in preferences provider makes.
 */
package com.core.app.auth.di.component.provider;

import com.core.app.common.di.component.AppComponent;
import h.project.base.data.preferences.Preferences;

import javax.inject.Provider;

public class SignInUserStorageProvider implements Provider<Preferences> {
    public final AppComponent component;

    public SignInUserStorageProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Preferences get() {
        return component.preferences();
    }
}
