/*
 * Supplies the sign-in graph's Resources. Each get() forwards to the app component's resources();
 * this class keeps nothing between calls.
 */
package com.core.app.auth.di.component.provider;

import com.core.app.common.di.component.AppComponent;
import android.content.res.Resources;

import javax.inject.Provider;

public class SignInResourcesProvider implements Provider<Resources> {
    public final AppComponent component;

    public SignInResourcesProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Resources get() {
        return component.resources();
    }
}
