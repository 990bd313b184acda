/*
 * Builds a SignInErrorMapper for injection. Each get() reads the resources provider and returns a
 * new mapper.
 */
package com.core.app.auth.presentation.screens.signin.error;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public class SignInErrorMapper_Factory implements Factory<SignInErrorMapper> {
    public final Provider<Resources> resources;

    public SignInErrorMapper_Factory(Provider<Resources> resources) {
        this.resources = resources;
    }

    @Override
    public SignInErrorMapper get() {
        return new SignInErrorMapper(resources.get());
    }
}
