package com.studio.app.auth.ui.screens.confirm.errors;

import android.content.res.Resources;

import com.norbenor.base.data.exceptions.ServerApiException;
import com.studio.core.ui.errors.model.ErrorInfo;

/**
 * The server's refusal of a confirmation: an expired link (code 32: a new one is mailed), an
 * account already confirmed (code 234: the screen says so, then closes), any other with its
 * message alone; other errors are not this screen's.
 */
public class ConfirmErrorMapper {
    public final Resources strings;

    public ConfirmErrorMapper(Resources strings) {
        this.strings = strings;
    }

    public ErrorInfo map(Throwable throwable) {
        if (!(throwable instanceof ServerApiException) || ((ServerApiException) throwable).message == null) {
            return null;
        }
        ServerApiException error = (ServerApiException) throwable;
        Integer serverCode = error.serverCode;
        if (serverCode != null && serverCode == ServerApiException.ServerCodes.LINK_EXPIRED) {
            return new ErrorInfo(error.message, 32);
        }
        if (serverCode != null && serverCode == ServerApiException.ServerCodes.ALREADY_CONFIRMED_ACCOUNT) {
            return new ErrorInfo(error.message, 234);
        }
        return new ErrorInfo(error.message, null);
    }
}
