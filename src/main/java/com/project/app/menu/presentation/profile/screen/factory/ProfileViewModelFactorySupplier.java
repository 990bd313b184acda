/*
 * Dagger factory wrapping the held ProfileViewModel provider in a new ProfileViewModelFactory per
 * get(); it never calls the provider itself, so creating the factory builds no view model.
 */
package com.project.app.menu.presentation.profile.screen.factory;

import com.project.app.menu.presentation.profile.screen.viewmodel.ProfileViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public class ProfileViewModelFactorySupplier implements Factory<ProfileViewModelFactory> {
    public final Provider<ProfileViewModel> viewModel;

    public ProfileViewModelFactorySupplier(Provider<ProfileViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ProfileViewModelFactory get() {
        return new ProfileViewModelFactory(viewModel);
    }
}
