package app.tools.ui.dialogs.manager.holder;

/** Holds a screen's part, made when first asked for, until the screen releases it. */
public class Holder<T> {
    public final javax.inject.Provider<T> provider;
    public T value;

    public Holder(javax.inject.Provider<T> provider) {
        this.provider = provider;
    }

    public T get() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }

    public void release() {
        value = null;
    }
}
