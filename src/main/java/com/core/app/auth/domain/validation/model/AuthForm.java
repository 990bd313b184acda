package com.core.app.auth.domain.validation.model;

/** The account form the screens fill and the server reads (null fields are not sent). */
public class AuthForm {
    public String name;
    public String email;
    public String password;
    public String confirmPassword;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}
