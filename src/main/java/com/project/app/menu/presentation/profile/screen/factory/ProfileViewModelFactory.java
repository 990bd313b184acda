/*
 * Typed ViewModelFactory for ProfileViewModel that only fixes the type parameter and passes the
 * view-model provider to the base class.
 */
package com.project.app.menu.presentation.profile.screen.factory;

import com.project.app.menu.presentation.profile.screen.viewmodel.ProfileViewModel;

import h.project.base.ui.viewmodel.ViewModelFactory;
import javax.inject.Provider;

public class ProfileViewModelFactory extends ViewModelFactory<ProfileViewModel> {
    public ProfileViewModelFactory(Provider<ProfileViewModel> viewModel) {
        super(viewModel);
    }
}
