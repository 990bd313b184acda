/*
 * Builds the splash screen's dependencies by hand from the application component and fills the
 * public fields before the base activity's onCreate. It then either finishes at once or attaches
 * navigation and starts the view model. Each DoubleCheck provider memoizes its factory, so one
 * instance is made per onCreate call. The providers are chained: the view-model factory provider
 * takes the interactor provider, which takes getters over the same component. When the activity is
 * not its task's root, the splash closes without attaching navigation, and onDestroy removes the
 * navigation observer in both cases.
 */
package com.norbenor.app.presentation.screens.splash;

import android.os.Bundle;
import android.widget.Toast;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import h.project.app.providers.component.methods.PreferencesGetter;
import h.project.app.providers.component.methods.ApiServiceGetter;
import h.project.base.ui.activity.base.BaseActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public class SplashActivity extends BaseActivity {
    /**
     * Gets its navigator in onCreate before it joins the lifecycle, and joins only when this
     * activity roots its task.
     */
    public NavigationHolderActivityObserver navigationHolderObserver;

    public h.project.base.navigation.router.Router router;

    /**
     * Read in onCreate: outside production builds a short toast marks the build.
     */
    public h.project.base.core.config.AppEnvironment buildConfig;

    /**
     * Factory handed to initViewModel together with the SplashViewModel class.
     */
    public h.project.app.screens.splash.presentation.factory.SplashViewModelFactory viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolve the screen's dependencies from the application component.
        h.project.app.injection.components.application.AppComponent appComponent = h.project.base.core.ComponentHolder.getInstance().getComponent(h.project.app.injection.components.application.AppComponent.class);
        // Throws IllegalStateException if no AppComponent was found, so the screen fails here
        // rather than on first use of a dependency.
        Preconditions.checkBuilderRequirement(appComponent, h.project.app.injection.components.application.AppComponent.class);
        h.project.app.providers.component.methods.ContextGetter contextGetter = new h.project.app.providers.component.methods.ContextGetter(appComponent);
        h.project.app.providers.component.methods.NavigatorHolderGetter navigatorHolderGetter = new h.project.app.providers.component.methods.NavigatorHolderGetter(appComponent);
        h.project.app.providers.component.methods.ResourcesGetter resourcesGetter = new h.project.app.providers.component.methods.ResourcesGetter(appComponent);

        // DoubleCheck memoizes the delegate factory before it is wrapped, so repeated get() calls
        // on that inner provider reuse one delegate.
        Provider useCaseProvider = h.e.b.a.a.Z(DoubleCheck.provider(new h.project.base.ui.activity.base.factory.ActivityDelegateFactory(contextGetter, navigatorHolderGetter, resourcesGetter)));
        Provider observerProvider = DoubleCheck.provider(new h.project.tools.routing.navigator.holder.NavigationHolderObserverFactory(navigatorHolderGetter));

        PreferencesGetter preferencesGetter = new PreferencesGetter(appComponent);
        ApiServiceGetter apiServiceGetter = new ApiServiceGetter(appComponent);
        h.project.tools.data.network.api.client.ApiClientProvider apiClientProvider = new h.project.tools.data.network.api.client.ApiClientProvider(apiServiceGetter);
        h.project.app.providers.component.methods.AnalyticsGetter analyticsGetter = new h.project.app.providers.component.methods.AnalyticsGetter(appComponent);
        // Reads the navigation holder, preferences, API client and analytics through the
        // component; the factory provider below takes this provider.
        Provider interactorProvider = DoubleCheck.provider(new h.project.app.screens.splash.presentation.viewmodel.SplashViewModelProvider(navigatorHolderGetter, preferencesGetter, apiClientProvider, analyticsGetter));

        Provider viewModelProvider = DoubleCheck.provider(new h.project.app.screens.splash.presentation.factory.SplashViewModelFactoryProvider(interactorProvider));

        h.project.base.ui.screen.tracking.ScreenController controller = appComponent.screenController();
        // Dagger's checkNotNull throws NullPointerException with this message if the component
        // returns null.
        Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable component method");
        screenController = controller;
        activityDelegate = (h.project.base.ui.activity.base.delegate.ActivityDelegate) useCaseProvider.get();
        navigationHolderObserver = (NavigationHolderActivityObserver) observerProvider.get();
        h.project.base.navigation.router.Router appRouter = appComponent.router();
        Preconditions.checkNotNull(appRouter, "Cannot return null from a non-@Nullable component method");
        router = appRouter;
        viewModel = (h.project.app.screens.splash.presentation.factory.SplashViewModelFactory) viewModelProvider.get();
        h.project.base.core.config.AppEnvironment environment = appComponent.environment();
        Preconditions.checkNotNull(environment, "Cannot return null from a non-@Nullable component method");
        buildConfig = environment;

        // Every field above is assigned before this call, so they are all filled by the time the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState);

        // When another activity already sits at the root of the task, the splash closes before the
        // navigator or the view model are set up.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // The navigator must be set on the observer before it is handed to the lifecycle.
        navigationHolderObserver.navigator = new h.project.tools.routing.navigator.ActivityNavigator(this, router, this);
        getLifecycle().addObserver(navigationHolderObserver);

        if (!buildConfig.isProduction()) {
            Toast.makeText(this, "NOT PRODUCTION", Toast.LENGTH_SHORT).show();
        }

        // Runs last, once the navigator is attached to the lifecycle.
        initViewModel(viewModel, h.project.app.screens.splash.presentation.viewmodel.SplashViewModel.class);
    }

    @Override
    public void onDestroy() {
        // onDestroy also runs after the early finish, where the observer was never handed to the lifecycle.
        super.onDestroy();
        getLifecycle().removeObserver(navigationHolderObserver);
    }
}
