package com.app.core.list.rows;

/**
 * The RowItem of the game table's models; the same as h.a.l.a.g.c.
 */
public interface RowItem extends h.a.l.a.g.c {
}
