package com.studio.app.auth.ui.screens.forgot.errors;

import android.content.res.Resources;

import com.studio.forms.screens.errors.FormErrorMapper;

/** The server's refusal of the reset mail (no account has the address), with its message. */
public class ForgotPasswordErrorMapper extends FormErrorMapper {
    public ForgotPasswordErrorMapper(Resources strings) {
        super(strings);
    }
}
