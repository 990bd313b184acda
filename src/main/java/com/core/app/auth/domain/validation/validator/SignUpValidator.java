package com.core.app.auth.domain.validation.validator;

import android.content.res.Resources;

import com.core.app.auth.R;
import com.core.app.auth.domain.validation.model.AuthForm;

/** The sign-up form's checks: name, e-mail, password and its confirmation, each posting its error. */
public class SignUpValidator extends SignInValidator {
    public final NameValidator nameValidator;

    public SignUpValidator(Resources strings, NameValidator nameValidator, EmailValidator emailValidator) {
        super(strings, emailValidator);
        this.nameValidator = nameValidator;
        nameValidator.errors = errors;
    }

    public boolean validate(AuthForm form) {
        boolean name = nameValidator.validate(form);
        boolean email = emailValidator.validate(form);
        boolean password = isPasswordValid(form.getPassword());
        errors.postPasswordError(password ? null : strings.getString(R.string.invalid_password));
        boolean confirmed = form.getPassword() != null && form.getPassword().equals(form.getConfirmPassword());
        errors.postConfirmPasswordError(confirmed ? null : strings.getString(R.string.invalid_confirm_password));
        return name && email && password && confirmed;
    }
}
