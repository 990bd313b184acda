/*
 * Builds an EmailValidator for injection. Each get() reads the resources provider and returns a
 * new validator, which starts with its own errors holder.
 */
package com.core.app.auth.domain.validation.validator;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public class EmailValidator_Factory implements Factory<EmailValidator> {
    public final Provider<Resources> strings;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public EmailValidator_Factory(Provider<Resources> strings) {
        this.strings = strings;
    }

    @Override
    public EmailValidator get() {
        return new EmailValidator(strings.get());
    }
}
