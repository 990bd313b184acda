/*
 * Builds a new ConfirmErrorMapper on each get, passing it the resources read from the user
 * component that the module holds.
 */
package com.studio.app.auth.ui.screens.confirm.errors;

import com.studio.app.auth.di.component.providers.AuthResourcesModule;

import dagger.internal.Factory;

public class ConfirmErrorMapperProvider implements Factory<ConfirmErrorMapper> {
    public final AuthResourcesModule module;

    public ConfirmErrorMapperProvider(AuthResourcesModule module) {
        this.module = module;
    }

    @Override
    public ConfirmErrorMapper get() {
        return new ConfirmErrorMapper(module.component.resources());
    }
}
