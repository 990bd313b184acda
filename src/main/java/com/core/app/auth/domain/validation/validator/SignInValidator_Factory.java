/*
 * Builds a SignInValidator for injection from providers of resources and an e-mail validator.
 */
package com.core.app.auth.domain.validation.validator;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public class SignInValidator_Factory implements Factory<SignInValidator> {
    public final Provider<Resources> strings;
    public final Provider<EmailValidator> emailValidator;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SignInValidator_Factory(Provider<Resources> strings, Provider<EmailValidator> emailValidator) {
        this.strings = strings;
        this.emailValidator = emailValidator;
    }

    @Override
    public SignInValidator get() {
        // The new SignInValidator points the e-mail validator it receives at its own errors. If
        // the provider hands out one shared instance, the last validator built owns its errors.
        return new SignInValidator(strings.get(), emailValidator.get());
    }
}
