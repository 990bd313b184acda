package com.core.base.error.handling.common;

import h.l.b.d.e.m.Logger;

/** The app-wide error handler: reports the error; it shows nothing itself, so none is handled. */
public class ErrorHandler {
    public boolean handleError(Throwable throwable) {
        Logger.logException(throwable);
        return false;
    }
}
