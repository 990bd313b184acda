/*
 * Creates a SignUpErrorMapper, which maps errors as the sign-in mapper does, from the Resources
 * its provider gives when get is called.
 */
package com.core.app.auth.presentation.screens.signup.error;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public class SignUpErrorMapper_Factory implements Factory<SignUpErrorMapper> {
    public final Provider<Resources> resources;

    public SignUpErrorMapper_Factory(Provider<Resources> resources) {
        this.resources = resources;
    }

    @Override
    public SignUpErrorMapper get() {
        return new SignUpErrorMapper(resources.get());
    }
}
