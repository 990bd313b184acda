package com.studio.forms.screens.errors;

import android.content.res.Resources;

import com.norbenor.base.data.exceptions.ServerApiException;
import com.studio.core.ui.errors.model.ErrorInfo;

/** The server's refusal of a form, with its message and code; other errors are not the form's. */
public class FormErrorMapper {
    public final Resources strings;

    public FormErrorMapper(Resources strings) {
        this.strings = strings;
    }

    public ErrorInfo map(Throwable throwable) {
        if (throwable instanceof ServerApiException && ((ServerApiException) throwable).message != null) {
            return new ErrorInfo(((ServerApiException) throwable).message, null);
        }
        return null;
    }
}
