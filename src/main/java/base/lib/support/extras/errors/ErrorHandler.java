package base.lib.support.extras.errors;

import base.lib.support.services.common.logging.AppLog;

/**
 * Takes the errors that no subscriber can receive any more, so they are reported, not lost.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    public static void onError(Throwable throwable) {
        AppLog.logException(throwable);
    }
}
