/*
 * Builds a new ForgotPasswordErrorMapper on each get, with the resources read through the module's
 * user component, the same module type that UsersSourceFactory reads.
 */
package com.studio.app.auth.ui.screens.forgot.errors;

import com.studio.app.auth.di.component.providers.SourceUsersModule;

import dagger.internal.Factory;

public class ForgotPasswordErrorMapperProvider implements Factory<ForgotPasswordErrorMapper> {
    public final SourceUsersModule module;

    public ForgotPasswordErrorMapperProvider(SourceUsersModule module) {
        this.module = module;
    }

    @Override
    public ForgotPasswordErrorMapper get() {
        return new ForgotPasswordErrorMapper(module.component.resources());
    }
}
