package h.a.l.a.e;

/**
 * A list item that the list's diff compares (the client's DiffItem; other names extend it).
 */
public interface b {

    int diffHashCode();

    boolean diffEquals(Object anotherModel);
}
