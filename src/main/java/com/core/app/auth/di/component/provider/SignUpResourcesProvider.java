/*
 * Supplies the sign-up graph's Resources. Each get() forwards to the app component's resources();
 * this class keeps nothing between calls.
 */
package com.core.app.auth.di.component.provider;

import com.core.app.common.di.component.AppComponent;
import android.content.res.Resources;

import javax.inject.Provider;

public class SignUpResourcesProvider implements Provider<Resources> {
    public final AppComponent component;

    public SignUpResourcesProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Resources get() {
        return component.resources();
    }
}
