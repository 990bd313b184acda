package com.core.app.auth.presentation.screens.signin.error;

import android.content.res.Resources;

import com.core.base.error.handling.common.ErrorInfo;
import com.norbenor.base.data.exceptions.ServerApiException;

/** The server's refusal, with its message, as the screen shows it; other errors are not this screen's. */
public class SignInErrorMapper {
    public final Resources resources;

    public SignInErrorMapper(Resources resources) {
        this.resources = resources;
    }

    public ErrorInfo map(Throwable throwable) {
        if (throwable instanceof ServerApiException && ((ServerApiException) throwable).message != null) {
            ServerApiException error = (ServerApiException) throwable;
            return new ErrorInfo(error.message, error.serverCode == null ? error.code : error.serverCode);
        }
        return null;
    }
}
