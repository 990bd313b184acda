package app.core.feature.auth.domain.model.validation;

import android.content.res.Resources;

import com.core.app.auth.domain.validation.validator.SignInValidator;
import com.core.app.auth.domain.validation.validator.ValidationErrors;

/** The new password's check (as the sign-in form's) and the form's field errors. */
public class PasswordValidator {
    /** The field errors under the new-password screen's names. */
    public static class Errors extends ValidationErrors {
        public void setPasswordError(String error) {
            postPasswordError(error);
        }

        public void setConfirmPasswordError(String error) {
            postConfirmPasswordError(error);
        }
    }

    public final Resources strings;
    public final Errors errors = new Errors();

    public PasswordValidator(Resources strings) {
        this.strings = strings;
    }

    public boolean isValid(String password) {
        return password != null && password.length() >= SignInValidator.MIN_PASSWORD_LENGTH;
    }
}
