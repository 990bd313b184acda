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
}
