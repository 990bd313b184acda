/*
 * Holds the three password-change fields as public strings that start empty rather than null; only
 * the new and confirmation values have getters.
 */
package com.project.app.account.password.form.model;

/** The password change's fields as typed. */
public class PasswordForm {
    public String oldPassword = "";
    public String newPassword = "";
    public String confirmPassword = "";

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}
