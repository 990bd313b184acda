/*
 * Builds a ResetPasswordViewModel for Dagger: each get() calls the logger, validator and
 * interactor providers in that order and passes the results to a new view model, whose error
 * fields then point at that validator's streams. No instance is kept between calls.
 */
package app.core.feature.auth.presentation.screen.reset.viewmodel;

import app.core.feature.auth.domain.interactor.password.ResetPasswordInteractor;
import app.core.feature.auth.domain.model.validation.PasswordValidator;
import h.l.b.d.e.m.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
    public final Provider<Logger> logger;
    public final Provider<PasswordValidator> validator;
    public final Provider<ResetPasswordInteractor> interactor;

    public ResetPasswordViewModel_Factory(Provider<Logger> logger, Provider<PasswordValidator> validator, Provider<ResetPasswordInteractor> interactor) {
        this.logger = logger;
        this.validator = validator;
        this.interactor = interactor;
    }

    @Override
    public ResetPasswordViewModel get() {
        return new ResetPasswordViewModel(logger.get(), validator.get(), interactor.get());
    }
}
