/*
 * Builds a PasswordValidator for Dagger, asking the Resources provider for an instance on each
 * get() and handing it to the validator's constructor.
 */
package app.core.feature.auth.domain.model.validation;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public class PasswordValidator_Factory implements Factory<PasswordValidator> {
    public final Provider<Resources> strings;

    public PasswordValidator_Factory(Provider<Resources> strings) {
        this.strings = strings;
    }

    @Override
    public PasswordValidator get() {
        return new PasswordValidator(strings.get());
    }
}
