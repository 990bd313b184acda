/*
 * Supplies the sign-in graph's Context by forwarding each get() to the app component's context().
 * No value is held here.
 */
package com.core.app.auth.di.component.provider;

import com.core.app.common.di.component.AppComponent;
import android.content.Context;

import javax.inject.Provider;

public class SignInContextProvider implements Provider<Context> {
    public final AppComponent component;

    public SignInContextProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Context get() {
        return component.context();
    }
}
