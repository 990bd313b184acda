/*
 * Supplies the sign-up graph's Router by forwarding every get() to the app component's router().
 * No instance is kept here.
 */
package com.core.app.auth.di.component.provider;

import com.core.app.common.di.component.AppComponent;
import com.core.tools.routing.Router;

import javax.inject.Provider;

public class SignUpRouterProvider implements Provider<Router> {
    public final AppComponent component;

    public SignUpRouterProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Router get() {
        return component.router();
    }
}
