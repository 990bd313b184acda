package com.project.app.account.password.form.validation;

import android.content.res.Resources;

import com.core.app.auth.domain.validation.validator.SignInValidator;

/** A password's check (as the sign-in form's); the screen's view shows each field's error (null clears it). */
public class PasswordValidator {
    public interface View {
        void showInvalidNewPassword(String error);

        void showInvalidPassword(String error);

        void showInvalidConfirmPassword(String error);
    }

    public final Resources strings;
    public View view;

    public PasswordValidator(Resources strings) {
        this.strings = strings;
    }

    public boolean isValid(String password) {
        return password != null && password.length() >= SignInValidator.MIN_PASSWORD_LENGTH;
    }
}
