package platform.core.presentation.errors.handling;

import lib.support.utils.services.common.errors.Errors;

/** Handles the errors a screen does not handle itself: they are reported. */
public class ErrorHandler {
    public boolean handle(Throwable throwable) {
        Errors.report(throwable);
        return true;
    }

    /** True when the error is handled. */
    public boolean handleError(Throwable throwable) {
        return handle(throwable);
    }
}
