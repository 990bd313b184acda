/*
 * Dagger factory that makes a new ScreenHelper on each get, filled with the preferences from the
 * account module's component.
 */
package com.studio.core.ui.screens.base.providers;

import com.studio.app.auth.di.component.providers.AccountModule;
import com.studio.app.auth.di.component.providers.AuthModule;
import com.studio.app.auth.di.component.providers.AuthRepoModule;
import com.studio.core.ui.screens.base.helper.ScreenHelper;

import dagger.internal.Factory;

public class ScreenHelperProvider implements Factory<ScreenHelper> {
    public final AccountModule accountModule;
    public final AuthModule authModule;
    public final AuthRepoModule authRepoModule;

    public ScreenHelperProvider(AccountModule accountModule, AuthModule authModule, AuthRepoModule authRepoModule) {
        this.accountModule = accountModule;
        this.authModule = authModule;
        this.authRepoModule = authRepoModule;
    }

    @Override
    public ScreenHelper get() {
        // The component is reached through accountModule at call time, not at construction, so
        // each call builds a fresh helper around whatever preferences that component returns then.
        return new ScreenHelper(accountModule.component.preferences());
    }
}
