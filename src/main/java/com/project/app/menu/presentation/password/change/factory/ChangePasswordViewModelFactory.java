/*
 * Typed ViewModelFactory for ChangePasswordViewModel; it adds only the type parameter and passes
 * the view-model provider to the base class unchanged.
 */
package com.project.app.menu.presentation.password.change.factory;

import com.project.app.menu.presentation.password.change.viewmodel.ChangePasswordViewModel;

import h.project.base.ui.viewmodel.ViewModelFactory;
import javax.inject.Provider;

public class ChangePasswordViewModelFactory extends ViewModelFactory<ChangePasswordViewModel> {
    public ChangePasswordViewModelFactory(Provider<ChangePasswordViewModel> viewModel) {
        super(viewModel);
    }
}
