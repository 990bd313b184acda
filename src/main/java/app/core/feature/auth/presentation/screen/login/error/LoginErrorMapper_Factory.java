/*
 * Builds a LoginErrorMapper for Dagger: each get() asks the Resources provider for an instance and
 * wraps it in a new mapper, so no mapper is cached here.
 */
package app.core.feature.auth.presentation.screen.login.error;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public class LoginErrorMapper_Factory implements Factory<LoginErrorMapper> {
    public final Provider<Resources> strings;

    public LoginErrorMapper_Factory(Provider<Resources> strings) {
        this.strings = strings;
    }

    @Override
    public LoginErrorMapper get() {
        return new LoginErrorMapper(strings.get());
    }
}
