/*
 * Builds a SignUpValidator for injection from providers of resources, a name validator and an
 * e-mail validator.
 */
package com.core.app.auth.domain.validation.validator;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public class SignUpValidator_Factory implements Factory<SignUpValidator> {
    public final Provider<Resources> strings;
    public final Provider<NameValidator> nameValidator;
    public final Provider<EmailValidator> emailValidator;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SignUpValidator_Factory(Provider<Resources> strings, Provider<NameValidator> nameValidator, Provider<EmailValidator> emailValidator) {
        this.strings = strings;
        this.nameValidator = nameValidator;
        this.emailValidator = emailValidator;
    }

    @Override
    public SignUpValidator get() {
        // The SignUpValidator constructor first lets the sign-in constructor wire the e-mail
        // validator, then wires the name validator. Both then post into the new validator's single
        // errors holder.
        return new SignUpValidator(strings.get(), nameValidator.get(), emailValidator.get());
    }
}
