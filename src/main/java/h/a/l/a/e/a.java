package h.a.l.a.e;

/**
 * The diff's equality of two list items: the same item, or items that are equal.
 */
public class a {

    public static boolean a(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
