/*
 * Supplies the sign-up graph's error Logger. Each get() asks the app component's errorLogger(), so
 * no instance is cached here.
 */
package com.core.app.auth.di.component.provider;

import com.core.app.common.di.component.AppComponent;
import h.l.b.d.e.m.Logger;

import javax.inject.Provider;

public class SignUpErrorLoggerProvider implements Provider<Logger> {
    public final AppComponent component;

    public SignUpErrorLoggerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Logger get() {
        return component.errorLogger();
    }
}
