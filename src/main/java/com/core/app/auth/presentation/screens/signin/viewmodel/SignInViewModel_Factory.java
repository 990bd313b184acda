/*
 * Builds a SignInViewModel by pulling one validator, interactor and router from its providers on
 * each get call. The providers are only stored at construction, so nothing is resolved until get
 * runs.
 */
package com.core.app.auth.presentation.screens.signin.viewmodel;

import com.core.app.auth.domain.interactor.signin.SignInInteractor;
import com.core.app.auth.domain.validation.validator.SignInValidator;
import com.core.tools.routing.Router;

import dagger.internal.Factory;
import javax.inject.Provider;

public class SignInViewModel_Factory implements Factory<SignInViewModel> {
    public final Provider<SignInValidator> validator;
    public final Provider<SignInInteractor> interactor;
    public final Provider<Router> router;

    public SignInViewModel_Factory(Provider<SignInValidator> validator, Provider<SignInInteractor> interactor,
                                   Provider<Router> router) {
        this.validator = validator;
        this.interactor = interactor;
        this.router = router;
    }

    @Override
    public SignInViewModel get() {
        // Arguments follow the view model's constructor order: validator, interactor, router.
        return new SignInViewModel(validator.get(), interactor.get(), router.get());
    }
}
