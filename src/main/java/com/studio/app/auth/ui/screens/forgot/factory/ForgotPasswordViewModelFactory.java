/*
 * A ViewModelFactory for ForgotPasswordViewModel that hands its view model provider unchanged to
 * the base factory and adds nothing else.
 */
package com.studio.app.auth.ui.screens.forgot.factory;

import com.studio.app.auth.ui.screens.forgot.viewmodel.ForgotPasswordViewModel;

import h.project.base.ui.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public class ForgotPasswordViewModelFactory extends ViewModelFactory<ForgotPasswordViewModel> {
    public ForgotPasswordViewModelFactory(Provider<ForgotPasswordViewModel> viewModel) {
        super(viewModel);
    }
}
