package com.core.app.auth.domain.validation.validator;

import android.content.res.Resources;

/** The sign-up form's checks: the sign-in ones and the name, each posting to the same errors. */
public class SignUpValidator extends SignInValidator {
    public final NameValidator nameValidator;

    public SignUpValidator(Resources strings, NameValidator nameValidator, EmailValidator emailValidator) {
        super(strings, emailValidator);
        this.nameValidator = nameValidator;
        nameValidator.errors = errors;
    }
}
