/*
 * Dagger factory for ProfileViewModel: each get() reads the user repository, session interactor
 * and navigator holder providers and passes them to a new view model.
 */
package com.project.app.menu.presentation.profile.screen.viewmodel;

import com.project.app.menu.domain.session.SessionInteractor;
import com.project.core.data.user.UserRepository;

import dagger.internal.Factory;
import h.project.base.navigation.NavigatorHolder;
import javax.inject.Provider;

public class ProfileViewModelSupplier implements Factory<ProfileViewModel> {
    public final Provider<UserRepository> userRepository;
    public final Provider<SessionInteractor> sessionInteractor;
    public final Provider<NavigatorHolder> navigationHolder;

    public ProfileViewModelSupplier(Provider<UserRepository> userRepository, Provider<SessionInteractor> sessionInteractor,
                                    Provider<NavigatorHolder> navigationHolder) {
        this.userRepository = userRepository;
        this.sessionInteractor = sessionInteractor;
        this.navigationHolder = navigationHolder;
    }

    @Override
    public ProfileViewModel get() {
        // The repository and the interactor come from separate providers, so the user LiveData and
        // logout's clear() may act on different UserRepository objects.
        return new ProfileViewModel(userRepository.get(), sessionInteractor.get(), navigationHolder.get());
    }
}
