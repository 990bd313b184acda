/*
 * Holds the password-change form and one LiveData message per field. The injected
 * PasswordValidator reports errors through the View methods, which write into these holders for
 * the screen to observe. onPasswordChanged leaves the screen through the holder's current
 * navigator.
 */
package com.project.app.menu.presentation.password.change.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.project.app.account.password.form.model.PasswordForm;
import com.project.app.account.password.form.validation.PasswordValidator;
import com.project.app.menu.domain.password.interactor.ChangePasswordInteractor;
import com.project.core.presentation.screens.base.viewmodel.BaseViewModel;

import h.project.base.navigation.NavigatorHolder;

/**
 * The password change's form and its fields' errors; a changed password closes the screen. A new
 * password equal to the old one is the old field's error (the new field's is its own check).
 */
public class ChangePasswordViewModel extends BaseViewModel implements PasswordValidator.View {
    public final PasswordForm form = new PasswordForm();
    public final ChangePasswordInteractor interactor;
    public final NavigatorHolder navigationHolder;
    public final PasswordValidator validator;
    /**
     * Each error holder starts with no value; setting null clears a field's shown error, as the
     * validator's contract describes.
     */
    public final MutableLiveData<String> oldPasswordError = new MutableLiveData<>();
    public final MutableLiveData<String> newPasswordError = new MutableLiveData<>();
    public final MutableLiveData<String> confirmPasswordError = new MutableLiveData<>();

    public ChangePasswordViewModel(ChangePasswordInteractor interactor, NavigatorHolder navigationHolder, PasswordValidator validator) {
        this.interactor = interactor;
        this.navigationHolder = navigationHolder;
        this.validator = validator;
        // Registers this view model as the validator's view while it is constructed, so errors can
        // be reported from the start. A validator shared by two view models would report only to
        // the one constructed last.
        validator.view = this;
    }

    @Override
    public void showInvalidNewPassword(String error) {
        oldPasswordError.setValue(error);
    }

    @Override
    public void showInvalidPassword(String error) {
        newPasswordError.setValue(error);
    }

    @Override
    public void showInvalidConfirmPassword(String error) {
        confirmPasswordError.setValue(error);
    }

    public void onPasswordChanged() {
        navigationHolder.getNavigator().exit();
    }
}
