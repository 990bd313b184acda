package h.a.c.e.a.b;

/**
 * Takes an error that its caller does not throw.
 */
public interface c {

    void a(Throwable throwable);
}
