package com.core.app.auth.presentation.screens.signup.error;

import android.content.res.Resources;

import com.core.app.auth.presentation.screens.signin.error.SignInErrorMapper;

/** The server's refusal, with its message, as the screen shows it: as on the sign-in screen. */
public class SignUpErrorMapper extends SignInErrorMapper {
    public SignUpErrorMapper(Resources resources) {
        super(resources);
    }
}
