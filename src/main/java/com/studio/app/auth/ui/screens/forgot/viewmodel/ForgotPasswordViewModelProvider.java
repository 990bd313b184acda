/*
 * Builds a new ForgotPasswordViewModel on each get from the users source and the resources its two
 * providers return; the resources also go to the view model's e-mail validator.
 */
package com.studio.app.auth.ui.screens.forgot.viewmodel;

import android.content.res.Resources;

import com.studio.app.auth.data.remote.users.UsersSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public class ForgotPasswordViewModelProvider implements Factory<ForgotPasswordViewModel> {
    public final Provider<UsersSource> users;
    public final Provider<Resources> dialogs;

    public ForgotPasswordViewModelProvider(Provider<UsersSource> users, Provider<Resources> dialogs) {
        this.users = users;
        this.dialogs = dialogs;
    }

    @Override
    public ForgotPasswordViewModel get() {
        return new ForgotPasswordViewModel(users.get(), dialogs.get());
    }
}
