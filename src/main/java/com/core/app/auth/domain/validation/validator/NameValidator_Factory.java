/*
 * Builds a NameValidator for injection. Each get() reads the resources provider and returns a new
 * validator with its own errors holder.
 */
package com.core.app.auth.domain.validation.validator;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public class NameValidator_Factory implements Factory<NameValidator> {
    public final Provider<Resources> strings;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public NameValidator_Factory(Provider<Resources> strings) {
        this.strings = strings;
    }

    @Override
    public NameValidator get() {
        return new NameValidator(strings.get());
    }
}
