package com.app.core.list.diff;

/**
 * The DiffItem of the game table's models; the same as h.a.l.a.e.b.
 */
public interface DiffItem extends h.a.l.a.e.b {
}
