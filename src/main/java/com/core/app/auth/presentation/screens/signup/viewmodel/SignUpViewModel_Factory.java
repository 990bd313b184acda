/*
 * Builds a SignUpViewModel from a validator and a sign-up interactor, both fetched from their
 * providers on each get call.
 */
package com.core.app.auth.presentation.screens.signup.viewmodel;

import com.core.app.auth.domain.interactor.signup.SignUpInteractor;
import com.core.app.auth.domain.validation.validator.SignUpValidator;

import dagger.internal.Factory;
import javax.inject.Provider;

public class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
    public final Provider<SignUpValidator> validator;
    public final Provider<SignUpInteractor> interactor;

    public SignUpViewModel_Factory(Provider<SignUpValidator> validator, Provider<SignUpInteractor> interactor) {
        this.validator = validator;
        this.interactor = interactor;
    }

    @Override
    public SignUpViewModel get() {
        // The validator goes first because the view model's constructor passes it to the base
        // class and reads its error streams from it.
        return new SignUpViewModel(validator.get(), interactor.get());
    }
}
