package h.e.b.a;

import com.cardgame.core.di.providers.component.ComponentProvider;
import com.cardgame.kit.ui.dialogs.alert.DialogBuilder;
import com.cardgame.kit.ui.dialogs.alert.helper.DialogHelper;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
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

    /** The family's dialog module, holding the screen's component (com.cardgame's ComponentProvider; com.core's DialogModule). */
    public static com.core.base.ui.dialogs.module.DialogModule o0(Object component, Class<?> type) {
        return new com.core.base.ui.dialogs.module.DialogModule(type.cast(component));
    }

    /** com.project's dialog module, holding the screen's component. */
    public static com.project.core.common.injection.factories.InstanceHolder o0(
            com.project.app.injection.components.menu.MenuComponent component, Class<?> type) {
        return new com.project.core.common.injection.factories.InstanceHolder(type.cast(component));
    }

    /** The screen's dialog manager (com.project's), made once. */
    public static Provider<com.project.tools.dialogs.manager.core.impl.DialogManager<com.project.tools.dialogs.manager.core.DialogBuilder>> V(
            com.project.core.common.injection.factories.InstanceHolder module) {
        return dagger.internal.DoubleCheck.provider(module::provideDialogManager);
    }

    /** platform's dialog module, holding the screen's component. */
    public static platform.core.ui.dialogs.di.DialogsModule o0(platform.app.shared.di.component.AppComponent component, Class<?> type) {
        return new platform.core.ui.dialogs.di.DialogsModule(type.cast(component));
    }

    /** The screen's dialog manager (platform's), made once. */
    public static Provider<platform.tools.android.dialogs.base.manager.DialogManager<platform.tools.android.dialogs.base.DialogBuilder>> V(
            platform.core.ui.dialogs.di.DialogsModule module) {
        return dagger.internal.DoubleCheck.provider(module::provideDialogManager);
    }

    /** The screen's dialog helper, one per screen. */
    public static Provider<DialogHelper<DialogBuilder>> V(ComponentProvider module) {
        return DialogHelper::new;
    }

    /** The work runs on the scheduler, its end reaches the main thread. */
    public static Completable p0(Scheduler scheduler, Completable completable) {
        return completable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    /** The screen's dialog manager, made once. */
    public static Provider<com.core.tools.view.dialog.builder.manager.DialogManager<com.core.tools.view.dialog.builder.DialogFactory>> V(
            com.core.base.ui.dialogs.module.DialogModule module) {
        return dagger.internal.DoubleCheck.provider(module::provideDialogManager);
    }

    /** The account-link screens' dialog manager, made once. */
    public static Provider<com.studio.tools.ui.dialogs.message.manager.DialogManager<com.studio.tools.ui.dialogs.message.MessageDialog>> V(
            com.studio.core.di.components.holder.ComponentHolder holder) {
        return dagger.internal.DoubleCheck.provider(() -> new com.studio.tools.ui.dialogs.message.manager.DialogManager<>(
                new com.studio.tools.ui.dialogs.message.MessageDialog()));
    }

    /** The game screen's dialog manager, made once. */
    public static Provider<app.tools.ui.dialogs.manager.holder.DialogManager<app.tools.ui.dialogs.manager.DialogBuilder>> V(
            app.base.data.di.dialogs.DialogsModule module) {
        return dagger.internal.DoubleCheck.provider(module::provideDialogManager);
    }

    /** The game screen's ad banner holder, made once. */
    public static Provider<app.tools.ui.dialogs.manager.holder.Holder<app.ads.presentation.banner.BannerView>> W(
            app.holders.di.HoldersModule module) {
        return dagger.internal.DoubleCheck.provider(module::provideBannerHolder);
    }

    /** The game screen's tutorial holder, made once. */
    public static Provider<app.tools.ui.dialogs.manager.holder.Holder<app.game.feature.presentation.tutorial.holder.TutorialHolder>> U(
            app.game.feature.di.modules.game.GameModule module,
            Provider<app.game.feature.presentation.tutorial.holder.TutorialHolder> tutorialHolder) {
        return dagger.internal.DoubleCheck.provider(() -> module.provideTutorialHolder(tutorialHolder));
    }
}
