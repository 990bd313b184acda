package base.lib.support.services.common.logging;

/**
 * The client's log under the name the socket transport imports; the same as h.l.b.d.e.m.Logger.
 */
public class AppLog extends h.l.b.d.e.m.Logger {
}
