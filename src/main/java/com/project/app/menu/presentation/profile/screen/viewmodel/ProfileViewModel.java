/*
 * Exposes the repository's user LiveData, taken once in the constructor, plus a session-button
 * flag that starts true. logout clears the stored session through SessionInteractor and makes
 * login the new root screen. signIn opens login on top of the profile.
 */
package com.project.app.menu.presentation.profile.screen.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norbenor.base.data.entities.models.LocalUserInfoModel;
import com.project.app.menu.domain.session.SessionInteractor;
import com.project.core.data.user.UserRepository;
import com.project.core.presentation.screens.base.viewmodel.BaseViewModel;

import h.project.app.navigation.AppScreens;
import h.project.base.navigation.NavigatorHolder;

/** The profile: the stored session's user as it changes; signing out leads back to the login screen. */
public class ProfileViewModel extends BaseViewModel {
    public final LiveData<LocalUserInfoModel> user;
    public final MutableLiveData<Boolean> sessionButtonVisible = new MutableLiveData<>(true);
    public final SessionInteractor sessionInteractor;
    public final NavigatorHolder navigationHolder;

    public ProfileViewModel(UserRepository userRepository, SessionInteractor sessionInteractor, NavigatorHolder navigationHolder) {
        this.user = userRepository.user();
        this.sessionInteractor = sessionInteractor;
        this.navigationHolder = navigationHolder;
    }

    public void logout() {
        // Clearing comes first so the session is gone before the login screen opens.
        sessionInteractor.logout();
        navigationHolder.getNavigator().newRootScreen(AppScreens.LOGIN);
    }

    public void signIn() {
        navigationHolder.getNavigator().navigateTo(AppScreens.LOGIN);
    }
}
