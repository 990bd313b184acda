package h.l.b.d.e.m;

/**
 * The logger under its merged name (the same as Logger): n and s log a message under a tag, r reports
 * an error, b is the app's tag.
 */
public class v_2 extends Logger {

    public static final String b = TAG;

    public static void n(String tag, String message) {
        log(tag, message);
    }

    public static void p(String tag, String message) {
        log(tag, message);
    }

    public static void s(String tag, String message) {
        log(tag, message);
    }

    public static void r(Throwable throwable) {
        logException(throwable);
    }
}
