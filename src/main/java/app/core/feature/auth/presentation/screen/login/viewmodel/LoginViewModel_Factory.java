/*
 * Builds a LoginViewModel for Dagger: each get() asks the interactor provider first and the logger
 * provider second, then passes both to a new view model, so every call yields a separate view
 * model.
 */
package app.core.feature.auth.presentation.screen.login.viewmodel;

import app.core.feature.auth.domain.interactor.login.LoginInteractor;
import h.l.b.d.e.m.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public class LoginViewModel_Factory implements Factory<LoginViewModel> {
    public final Provider<LoginInteractor> socialAuth;
    public final Provider<Logger> logger;

    public LoginViewModel_Factory(Provider<LoginInteractor> socialAuth, Provider<Logger> logger) {
        this.socialAuth = socialAuth;
        this.logger = logger;
    }

    @Override
    public LoginViewModel get() {
        return new LoginViewModel(socialAuth.get(), logger.get());
    }
}
