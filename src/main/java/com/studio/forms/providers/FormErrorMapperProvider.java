/*
 * Dagger factory that makes a new FormErrorMapper on each get, using the resources of the errors
 * network module's component.
 */
package com.studio.forms.providers;

import com.studio.app.auth.di.component.providers.ErrorsNetworkSourceModule;
import com.studio.forms.screens.errors.FormErrorMapper;

import dagger.internal.Factory;

public class FormErrorMapperProvider implements Factory<FormErrorMapper> {
    public final ErrorsNetworkSourceModule module;

    public FormErrorMapperProvider(ErrorsNetworkSourceModule module) {
        this.module = module;
    }

    @Override
    public FormErrorMapper get() {
        // The component is read on every call, not when the provider is built.
        return new FormErrorMapper(module.component.resources());
    }
}
