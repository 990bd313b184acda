package com.core.app.auth.presentation.screens.signin.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.core.app.auth.presentation.screens.signin.viewmodel.SignInViewModel;

import javax.inject.Provider;

/**
 * Answers every ViewModelProvider request from the sign-in view-model provider, so this factory
 * serves only SignInViewModel.
 */
public class SignInViewModelFactory implements ViewModelProvider.Factory {
    public final Provider<SignInViewModel> viewModel;

    public SignInViewModelFactory(Provider<SignInViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // cast throws ClassCastException for any class the SignInViewModel is not an instance of.
        // The provider is asked anew on each create call.
        return modelClass.cast(viewModel.get());
    }
}
