package app.core.feature.auth.domain.model.password;

/** The new password and its confirmation, as typed. */
public class PasswordForm {
    public String password;
    public String confirmPassword;

    public String getPassword() {
        return password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}
