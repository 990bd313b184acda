/*
 * Builds a ResetPasswordErrorMapper for Dagger, asking the Resources provider for an instance on
 * every get() and wrapping it in a new mapper; nothing is cached between calls.
 */
package app.core.feature.auth.presentation.screen.reset.error;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public class ResetPasswordErrorMapper_Factory implements Factory<ResetPasswordErrorMapper> {
    public final Provider<Resources> strings;

    public ResetPasswordErrorMapper_Factory(Provider<Resources> strings) {
        this.strings = strings;
    }

    @Override
    public ResetPasswordErrorMapper get() {
        return new ResetPasswordErrorMapper(strings.get());
    }
}
