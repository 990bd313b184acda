package util;

/** The lobby's name for the client's logger. */
public class Logger extends h.l.b.d.e.m.Logger {
}
