package lib.support.utils.services.common.errors;

/**
 * Reports an error that the caller does not throw; the same as h.l.b.d.e.m.Logger.logException.
 */
public class Errors extends h.l.b.d.e.m.Logger {

    public static void report(Throwable throwable) {
        logException(throwable);
    }
}
