package core.support.android.base.common.log;

/** The waiting room's name for the client's logger. */
public class Logger extends h.l.b.d.e.m.Logger {
}
