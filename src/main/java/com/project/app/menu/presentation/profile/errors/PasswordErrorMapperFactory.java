/*
 * Dagger factory building a new PasswordErrorMapper on every get(), reading the Resources provider
 * each time instead of once at construction.
 */
package com.project.app.menu.presentation.profile.errors;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public class PasswordErrorMapperFactory implements Factory<PasswordErrorMapper> {
    public final Provider<Resources> strings;

    public PasswordErrorMapperFactory(Provider<Resources> strings) {
        this.strings = strings;
    }

    @Override
    public PasswordErrorMapper get() {
        return new PasswordErrorMapper(strings.get());
    }
}
