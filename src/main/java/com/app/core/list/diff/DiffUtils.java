package com.app.core.list.diff;

/**
 * The diff's equality under the name the game table's models call; the same as h.a.l.a.e.a.
 */
public class DiffUtils extends h.a.l.a.e.a {

    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }
}
