/*
 * Matches the form's e-mail against Android's EMAIL_ADDRESS pattern, posts the outcome as the
 * e-mail error and returns it.
 */
package com.core.app.auth.domain.validation.validator;

import android.content.res.Resources;
import android.util.Patterns;

import com.core.app.auth.R;
import com.core.app.auth.domain.validation.model.AuthForm;

/** Checks the form's e-mail address and posts its error. */
public class EmailValidator {
    public final Resources strings;
    /**
     * SignInValidator's constructor replaces this holder, so the e-mail error lands in the form's
     * shared errors.
     */
    public ValidationErrors errors = new ValidationErrors();

    public EmailValidator(Resources strings) {
        this.strings = strings;
    }

    public boolean validate(AuthForm form) {
        boolean valid = form.getEmail() != null && Patterns.EMAIL_ADDRESS.matcher(form.getEmail()).matches();
        // A valid address posts null, which clears an earlier error; a null address fails before
        // the matcher runs.
        errors.postEmailError(valid ? null : strings.getString(R.string.invalid_email));
        return valid;
    }
}
