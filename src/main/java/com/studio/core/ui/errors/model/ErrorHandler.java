package com.studio.core.ui.errors.model;

/** The app-wide error handler under the account-link screens' name (one component hands on all). */
public class ErrorHandler extends app.core.common.ui.error.handler.ErrorHandler {
    public boolean handle(Throwable throwable) {
        return handleError(throwable);
    }
}
