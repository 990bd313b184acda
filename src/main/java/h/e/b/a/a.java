package h.e.b.a;

import javax.inject.Provider;

/**
 * The screens' provider helpers (twins: core.support.inject.internal.Providers,
 * sources.support.build.outline.OutlineSupport).
 */
public final class a {
    private a() {
    }

    /** The scoped delegate's provider: the memoised provider itself. */
    public static <T> Provider<T> Z(Provider<T> provider) {
        return provider;
    }

    /** The scoped delegate's provider (a0(b0(p))): the memoised provider itself. */
    public static <T> Provider<T> a0(Provider<T> provider) {
        return provider;
    }

    public static <T> Provider<T> b0(Provider<T> provider) {
        return provider;
    }
}
