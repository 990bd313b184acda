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

    /** The family's dialog module for the component's screens. */
    public static com.core.base.ui.dialogs.module.DialogModule o0(Object component, Class<?> componentType) {
        return new com.core.base.ui.dialogs.module.DialogModule();
    }

    /** The screen's dialog manager, made once. */
    public static Provider<com.core.tools.view.dialog.builder.manager.DialogManager<com.core.tools.view.dialog.builder.DialogFactory>> V(
            com.core.base.ui.dialogs.module.DialogModule module) {
        return dagger.internal.DoubleCheck.provider(module::provideDialogManager);
    }
}
