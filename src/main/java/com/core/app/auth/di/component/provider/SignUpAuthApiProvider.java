/*
 * Supplies the sign-up graph's ApiService. Every get() forwards to the app component's
 * apiService(), so that component decides whether instances are shared.
 */
package com.core.app.auth.di.component.provider;

import com.core.app.common.di.component.AppComponent;
import h.project.tools.data.network.api.ApiService;

import javax.inject.Provider;

public class SignUpAuthApiProvider implements Provider<ApiService> {
    public final AppComponent component;

    public SignUpAuthApiProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ApiService get() {
        return component.apiService();
    }
}
