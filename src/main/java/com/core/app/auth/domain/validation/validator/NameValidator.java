/*
 * Checks that the form's name is non-blank, posts the result as the name error and returns it.
 * isValid runs the same check.
 */
package com.core.app.auth.domain.validation.validator;

import android.content.res.Resources;

import com.core.app.auth.R;
import com.core.app.auth.domain.validation.model.AuthForm;

/** Checks the form's name and posts its error. */
public class NameValidator {
    public final Resources strings;
    /**
     * SignUpValidator's constructor replaces this holder with the sign-up form's shared one.
     */
    public ValidationErrors errors = new ValidationErrors();

    public NameValidator(Resources strings) {
        this.strings = strings;
    }

    public boolean isValid(AuthForm form) {
        return validate(form);
    }

    public boolean validate(AuthForm form) {
        // Trimming makes a name of only spaces, such as "  ", invalid; a null name fails before
        // trim is called.
        boolean valid = form.getName() != null && !form.getName().trim().isEmpty();
        errors.postNameError(valid ? null : strings.getString(R.string.invalid_name));
        return valid;
    }
}
