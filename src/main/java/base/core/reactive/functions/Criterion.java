package base.core.reactive.functions;

/**
 * A test on one value, such as a socket state that a stream waits for.
 */
public interface Criterion<T> {
    boolean test(T value);
}
