/*
 * Serves the AndroidX ViewModelProvider with the sign-up view model that its provider supplies,
 * whatever class is asked for.
 */
package com.core.app.auth.presentation.screens.signup.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.core.app.auth.presentation.screens.signup.viewmodel.SignUpViewModel;

import javax.inject.Provider;

public class SignUpViewModelFactory implements ViewModelProvider.Factory {
    public final Provider<SignUpViewModel> viewModel;

    public SignUpViewModelFactory(Provider<SignUpViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class only drives the cast: asking for a class that SignUpViewModel can't
        // be cast to throws ClassCastException.
        return modelClass.cast(viewModel.get());
    }
}
