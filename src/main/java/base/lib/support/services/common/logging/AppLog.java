package base.lib.support.services.common.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The client's log, on java.util.logging (as socket.io-client's own), which Android passes to
 * logcat: messages at FINE under their tag, exceptions at SEVERE.
 */
public final class AppLog {
    public static final String TAG = "App";

    private AppLog() {
    }

    public static void log(String tag, String message) {
        Logger.getLogger(tag).fine(message);
    }

    public static void logException(Throwable throwable) {
        Logger.getLogger(TAG).log(Level.SEVERE, String.valueOf(throwable), throwable);
    }
}
