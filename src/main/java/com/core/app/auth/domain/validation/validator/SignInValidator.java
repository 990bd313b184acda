/*
 * Holds the sign-in checks. It creates one ValidationErrors holder, points the e-mail validator at
 * it, and judges a password by length alone.
 */
package com.core.app.auth.domain.validation.validator;

import android.content.res.Resources;

/** The sign-in form's checks; the e-mail validator posts to the same errors. */
public class SignInValidator {
    public static final int MIN_PASSWORD_LENGTH = 6;

    public final Resources strings;
    public final EmailValidator emailValidator;
    public final ValidationErrors errors = new ValidationErrors();

    public SignInValidator(Resources strings, EmailValidator emailValidator) {
        this.strings = strings;
        this.emailValidator = emailValidator;
        // Done in the constructor so the e-mail error reaches the holder that BaseAuthViewModel
        // reads.
        emailValidator.errors = errors;
    }

    public boolean isPasswordValid(String password) {
        // For example, "abcde" (5 characters) fails, "abcdef" (6) passes, and null fails.
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }
}
