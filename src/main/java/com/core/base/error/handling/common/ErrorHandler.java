package com.core.base.error.handling.common;

import h.l.b.d.e.m.Logger;

/**
 * The app-wide error handler: reports the error; it shows nothing itself, so none is handled.
 * The same role as platform's ErrorHandler, which it extends (one component hands on both).
 */
public class ErrorHandler extends platform.core.presentation.errors.handling.ErrorHandler {
    public boolean handleError(Throwable throwable) {
        Logger.logException(throwable);
        return false;
    }
}
