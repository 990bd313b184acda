package h.l.b.d.e.m;

import java.util.logging.Level;

/**
 * The client's logger: messages under a tag, and errors that are reported rather than thrown.
 * Written to java.util.logging; the other logger names (v_2, Errors) extend it.
 */
public class Logger {

    public static final String TAG = "Debertz";

    public static void log(String tag, String message) {
        java.util.logging.Logger.getLogger(tag).info(message);
    }

    public static void logException(Throwable throwable) {
        java.util.logging.Logger.getLogger(TAG).log(Level.WARNING, String.valueOf(throwable.getMessage()), throwable);
    }
}
