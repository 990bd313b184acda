package com.project.app.menu.presentation.profile.errors;

import android.content.res.Resources;

import com.norbenor.base.data.exceptions.ServerApiException;
import com.project.core.presentation.errors.handling.ErrorMessage;

/** The server's refusal (a wrong old password), with its message; other errors are not this screen's. */
public class PasswordErrorMapper {
    public final Resources strings;

    public PasswordErrorMapper(Resources strings) {
        this.strings = strings;
    }

    public ErrorMessage map(Throwable error) {
        if (error instanceof ServerApiException && ((ServerApiException) error).message != null) {
            return new ErrorMessage(((ServerApiException) error).message);
        }
        return null;
    }
}
