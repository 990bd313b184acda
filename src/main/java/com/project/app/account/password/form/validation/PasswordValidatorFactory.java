/*
 * Dagger factory that builds a new PasswordValidator on each get() from the Resources provider's
 * current value; the validator's view stays unset until its user assigns it.
 */
package com.project.app.account.password.form.validation;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public class PasswordValidatorFactory implements Factory<PasswordValidator> {
    public final Provider<Resources> strings;

    public PasswordValidatorFactory(Provider<Resources> strings) {
        this.strings = strings;
    }

    @Override
    public PasswordValidator get() {
        return new PasswordValidator(strings.get());
    }
}
