/*
 * Dagger factory for ChangePasswordViewModel: each get() asks its three providers for an
 * interactor, a navigator holder and a validator, then builds a new view model from them.
 */
package com.project.app.menu.presentation.password.change.viewmodel;

import com.project.app.account.password.form.validation.PasswordValidator;
import com.project.app.menu.domain.password.interactor.ChangePasswordInteractor;

import dagger.internal.Factory;
import h.project.base.navigation.NavigatorHolder;
import javax.inject.Provider;

public class ChangePasswordViewModelSupplier implements Factory<ChangePasswordViewModel> {
    public final Provider<ChangePasswordInteractor> interactor;
    public final Provider<NavigatorHolder> navigationHolder;
    public final Provider<PasswordValidator> validator;

    public ChangePasswordViewModelSupplier(Provider<ChangePasswordInteractor> interactor, Provider<NavigatorHolder> navigationHolder,
                                           Provider<PasswordValidator> validator) {
        this.interactor = interactor;
        this.navigationHolder = navigationHolder;
        this.validator = validator;
    }

    @Override
    public ChangePasswordViewModel get() {
        // The constructor makes the new view model the validator's view. A validator provider that
        // returned one shared instance would therefore send errors only to the latest view model.
        return new ChangePasswordViewModel(interactor.get(), navigationHolder.get(), validator.get());
    }
}
