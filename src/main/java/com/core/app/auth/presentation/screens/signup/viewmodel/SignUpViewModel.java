package com.core.app.auth.presentation.screens.signup.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.core.app.auth.domain.interactor.signup.SignUpInteractor;
import com.core.app.auth.domain.validation.model.AuthForm;
import com.core.app.auth.domain.validation.validator.SignUpValidator;
import com.core.app.auth.presentation.screens.base.BaseAuthViewModel;
import com.norbenor.base.data.entities.models.LocalUserInfoModel;

/** The sign-up form: a valid form is sent; the new account asks the user to confirm the e-mail. */
public class SignUpViewModel extends BaseAuthViewModel {
    public final AuthForm form = new AuthForm();
    public final SignUpValidator validator;
    public final SignUpInteractor signUpInteractor;
    public final LiveData<String> nameError;
    public final LiveData<String> confirmPasswordError;
    public final MutableLiveData<Boolean> showCheckEmailDialog = new MutableLiveData<>();

    public SignUpViewModel(SignUpValidator validator, SignUpInteractor signUpInteractor) {
        super(validator);
        this.validator = validator;
        this.signUpInteractor = signUpInteractor;
        nameError = validator.errors.nameError;
        confirmPasswordError = validator.errors.confirmPasswordError;
    }

    /** The new account waits for its e-mail's confirmation: the screen asks the user to check the mail. */
    public void onSignedUp(LocalUserInfoModel user) {
        showCheckEmailDialog.setValue(true);
    }
}
