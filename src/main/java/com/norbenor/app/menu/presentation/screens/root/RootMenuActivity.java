/*
 * Hosts the main menu screen. onCreate builds its dependencies by hand from the AppComponent in
 * ComponentStore, fills the fields, and only then calls super.onCreate. A MenuNavigator bound to
 * the container view is held by a fragment observer that follows the activity lifecycle. The
 * navigator's string back stack is written in onSaveInstanceState and read back in onCreate under
 * one shared key. The PlayServicesPresenter is attached in onCreate, receives activity results and
 * resets, and is stopped in onDestroy, while an optional MenuLayoutController handles collapsing
 * and drag gestures.
 */
package com.norbenor.app.menu.presentation.screens.root;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderFragmentObserver;

import platform.animation.result.AnimationResultListener;
import platform.app.menu.R;
import platform.app.menu.di.component.dependencies.RootMenuChangeLogDependency;
import platform.app.menu.di.component.dependencies.RootMenuErrorsDependency;
import platform.app.menu.di.component.dependencies.RootMenuPlayServicesDependency;
import platform.app.menu.di.component.dependencies.RootMenuPreferencesDependency;
import platform.app.menu.di.component.dependencies.RootMenuResourcesDependency;
import platform.app.menu.di.component.dependencies.RootMenuRouterDependency;
import platform.app.menu.di.component.dependencies.RootMenuSchedulersDependency;
import platform.app.menu.di.component.dependencies.RootMenuVersionDependency;
import platform.app.menu.features.changelog.domain.interactor.ChangeLogInteractorFactory;
import platform.app.menu.features.layout.MenuLayoutController;
import platform.app.menu.features.layout.dialogs.changelog.ChangeLogDialog;
import platform.app.menu.features.layout.host.MenuLayoutHost;
import platform.app.menu.navigation.MenuNavigator;
import platform.app.menu.ui.screens.infobar.InfoBarFragment;
import platform.app.menu.ui.screens.main.MainMenuFragment;
import platform.app.menu.ui.screens.rootmenu.factory.RootMenuViewModelFactory;
import platform.app.menu.ui.screens.rootmenu.factory.RootMenuViewModelFactoryCreator;
import platform.app.menu.ui.screens.rootmenu.viewmodel.RootMenuViewModel;
import platform.app.menu.ui.screens.rootmenu.viewmodel.RootMenuViewModelCreator;
import platform.app.shared.di.component.AppComponent;
import platform.app.shared.services.play.presenter.PlayServicesPresenter;
import platform.app.shared.services.play.presenter.PlayServicesPresenterFactory;
import platform.core.injection.ComponentStore;
import platform.core.presentation.activity.base.BaseActivity;
import platform.core.presentation.activity.base.factory.ScreenHelperFactory;
import platform.core.presentation.activity.base.helper.ScreenHelper;
import platform.core.presentation.errors.handling.ErrorHandler;
import platform.core.settings.model.AppSettings;
import platform.core.settings.model.analytics.AnalyticsEvent;
import platform.tools.navigation.Analytics;
import platform.tools.navigation.android.navigators.BaseNavigator;
import platform.tools.navigation.android.observers.FragmentObserverFactory;
import platform.tools.screen.contracts.GestureDetectorOwner;
import h.l.b.e.h0.l_2;

import java.util.ArrayList;
import java.util.LinkedList;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Главная активити приложения
 */
public class RootMenuActivity extends BaseActivity
        implements MainMenuFragment.Callback, MenuLayoutHost, GestureDetectorOwner {

    /**
     * Holds the MenuNavigator created in onCreate; back handling and back stack save and restore
     * cast its navigator to MenuNavigator.
     */
    public NavigationHolderFragmentObserver navigationObserver;

    /**
     * Passed to obtainViewModel to get the RootMenuViewModel whose changeLog is observed.
     */
    public RootMenuViewModelFactory viewModelProvider;

    /**
     * Attached to this activity in onCreate, fed activity results and resets, and stopped in
     * onDestroy.
     */
    public PlayServicesPresenter presenter;

    public AppSettings settings;

    public Analytics analytics;

    /**
     * Stays null when l_2.P1 returns true in onCreate, so every use in this class checks for null
     * first.
     */
    public MenuLayoutController menuLayoutController;

    /**
     * Built on menuLayoutController and null in the same case, so getDragHelper can return null.
     */
    public GestureDetectorCompat dragHelper;

    @Override
    public void onScreenReset() {
        presenter.reset();
    }

    @Override
    public boolean onCollapseRequested() {
        if (menuLayoutController != null) {
            menuLayoutController.collapse(32);
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        ((MenuNavigator) navigationObserver.navigator).back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component is passed to l_2.p with its class before any dependency object is built
        // from it.
        AppComponent appComponent = ComponentStore.getInstance().getComponent(AppComponent.class);
        l_2.p(appComponent, AppComponent.class);
        RootMenuResourcesDependency resourcesDependency = new RootMenuResourcesDependency(appComponent);
        RootMenuRouterDependency routerDependency = new RootMenuRouterDependency(appComponent);
        RootMenuErrorsDependency errorsDependency = new RootMenuErrorsDependency(appComponent);
        // Each factory is wrapped by DoubleCheck.provider, so repeated get calls on that provider
        // return one cached instance.
        Provider screenHelperProvider = h.e.b.a.a.Z(DoubleCheck.provider(
                new ScreenHelperFactory(resourcesDependency, routerDependency, errorsDependency)));
        Provider navigationObserverProvider = DoubleCheck.provider(new FragmentObserverFactory(routerDependency));
        RootMenuChangeLogDependency changeLogDependency = new RootMenuChangeLogDependency(appComponent);
        RootMenuVersionDependency versionDependency = new RootMenuVersionDependency(appComponent);
        RootMenuSchedulersDependency schedulersDependency = new RootMenuSchedulersDependency(appComponent);
        RootMenuPreferencesDependency preferencesDependency = new RootMenuPreferencesDependency(appComponent);
        ChangeLogInteractorFactory changeLogInteractorFactory = new ChangeLogInteractorFactory(
                changeLogDependency, versionDependency, schedulersDependency, preferencesDependency);
        Provider viewModelSource = DoubleCheck.provider(new RootMenuViewModelCreator(changeLogInteractorFactory));
        Provider viewModelFactorySource = DoubleCheck.provider(new RootMenuViewModelFactoryCreator(viewModelSource));
        RootMenuPlayServicesDependency playServicesDependency = new RootMenuPlayServicesDependency(appComponent);
        Provider presenterProvider = DoubleCheck.provider(
                new PlayServicesPresenterFactory(playServicesDependency, schedulersDependency));
        // Each component getter result goes through l_2.u with the non-null message before it is
        // stored in a field.
        ErrorHandler componentErrorHandler = appComponent.errorHandler();
        l_2.u(componentErrorHandler, "Cannot return null from a non-@Nullable component method");
        errorHandler = componentErrorHandler;
        screenHelper = (ScreenHelper) screenHelperProvider.get();
        Analytics componentAnalytics = appComponent.analytics();
        l_2.u(componentAnalytics, "Cannot return null from a non-@Nullable component method");
        analytics = componentAnalytics;
        navigationObserver = (NavigationHolderFragmentObserver) navigationObserverProvider.get();
        AppSettings appSettings = appComponent.settings();
        l_2.u(appSettings, "Cannot return null from a non-@Nullable component method");
        settings = appSettings;
        viewModelProvider = (RootMenuViewModelFactory) viewModelFactorySource.get();
        presenter = (PlayServicesPresenter) presenterProvider.get();

        // Every field is assigned before the base class onCreate runs.
        super.onCreate(savedInstanceState);
        // The navigator is set before the observer is added to the lifecycle, so the observer
        // already holds it when lifecycle callbacks arrive.
        navigationObserver.navigator = new MenuNavigator(this, R.id.container, settings, this, this);
        getLifecycle().addObserver(navigationObserver);
        setContentView(R.layout.activity_main_menu);

        ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout);
        Guideline guideline = findViewById(R.id.guideline);
        FrameLayout container = findViewById(R.id.container);

        // The same value is given as flags and mask, so only the fullscreen bit changes.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        findViewById(R.id.container_for_info_bar).setBackgroundColor(l_2.p1(this));
        ImageView backgroundGame_imageView = findViewById(R.id.backgroundGame_imageView);
        l_2.U2(backgroundGame_imageView, this, platform.app.design.R.drawable.background_game);

        // The presenter gets this activity in three roles: activity, listener and view.
        presenter.attachActivity(this);
        presenter.attachListener(this);
        presenter.attachView(this);

        // On a first launch the info bar fragment is added and MENU_OPENED is logged; on
        // recreation the fragment manager restores fragments itself, so only the navigator's back
        // stack is rebuilt.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container_for_info_bar, new InfoBarFragment(), "InfoBarFragment");
            ft.commit();
            analytics.tracker().logEvent(AnalyticsEvent.MENU_OPENED);
        } else {
            BaseNavigator navigator = (MenuNavigator) navigationObserver.navigator;
            // The key must match the one written in onSaveInstanceState exactly; a missing list
            // yields an empty back stack.
            ArrayList<String> arrayList = savedInstanceState.getStringArrayList("stack_saved_sate");
            if (arrayList == null) {
                navigator.backStack = new LinkedList<>();
            } else {
                navigator.backStack = new LinkedList<>(arrayList);
            }
        }

        // Each changeLog value opens a ChangeLogDialog through the support fragment manager.
        observe(obtainViewModel(viewModelProvider, RootMenuViewModel.class).changeLog, model ->
                ChangeLogDialog.show(model, getSupportFragmentManager()), false);

        // When l_2.P1 returns true, neither the controller nor the drag helper is created and both
        // fields stay null.
        if (!l_2.P1(this)) {
            menuLayoutController = new MenuLayoutController(
                    guideline,
                    constraintLayout,
                    container
            );
            // The controller is the gesture listener, so gestures detected here are passed to it.
            dragHelper = new GestureDetectorCompat(this, menuLayoutController);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
        getLifecycle().removeObserver(navigationObserver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MenuNavigator navigator = (MenuNavigator) navigationObserver.navigator;
        ArrayList<String> arrayList = new ArrayList<>(navigator.backStack);
        outState.putStringArrayList("stack_saved_sate", arrayList);
    }

    @Override
    public GestureDetectorCompat getDragHelper() {
        return dragHelper;
    }

    @Override
    public AnimationResultListener setInteractionEnabled(boolean enabled) {
        if (menuLayoutController != null) {
            boolean stateChanged = menuLayoutController.interactionEnabled != enabled;
            if (stateChanged) {
                menuLayoutController.interactionEnabled = enabled;
                if (!enabled) {
                    return menuLayoutController.collapse(32);
                }
            }
        }
        return null;
    }

    /**
     * Maps the orientation setting to an activity class and also puts the raw string, null
     * included, under the "orientation" extra.
     */
    public static Intent intentForOrientation(Context context, String screenOrientation) {
        Class<? extends RootMenuActivity> activityClass;

        // Null is handled before the switch, because a switch on a null String throws
        // NullPointerException. "auto" and any unknown string fall to RootMenuActivity.
        if (screenOrientation == null) {
            activityClass = RootMenuActivity.class;
        } else {
            switch (screenOrientation) {
                case "vertical":
                    activityClass = PortraitRootMenuActivity.class;
                    break;
                case "horizontal":
                    activityClass = LandscapeRootMenuActivity.class;
                    break;
                case "auto":
                default:
                    activityClass = RootMenuActivity.class;
                    break;
            }
        }

        Intent intent = new Intent(context, activityClass);
        intent.putExtra("orientation", screenOrientation);
        return intent;
    }

}
