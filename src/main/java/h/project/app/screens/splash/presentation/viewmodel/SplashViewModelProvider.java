/*
 * Dagger factory for SplashViewModel: get() resolves all four providers and passes the results to
 * the constructor, so each call builds a new view model and, with it, issues a fresh newRootScreen
 * move to the menu or login screen.
 */
package h.project.app.screens.splash.presentation.viewmodel;

import dagger.internal.Factory;
import h.project.base.analytics.Analytics;
import h.project.base.data.preferences.Preferences;
import h.project.base.navigation.NavigatorHolder;
import h.project.tools.data.network.api.client.ApiClient;
import javax.inject.Provider;

public class SplashViewModelProvider implements Factory<SplashViewModel> {
    public final Provider<NavigatorHolder> navigatorHolder;
    public final Provider<Preferences> preferences;
    public final Provider<ApiClient> apiClient;
    public final Provider<Analytics> analytics;

    public SplashViewModelProvider(Provider<NavigatorHolder> navigatorHolder, Provider<Preferences> preferences,
                                   Provider<ApiClient> apiClient, Provider<Analytics> analytics) {
        this.navigatorHolder = navigatorHolder;
        this.preferences = preferences;
        this.apiClient = apiClient;
        this.analytics = analytics;
    }

    @Override
    public SplashViewModel get() {
        // Arguments must follow the constructor's order: navigator holder, preferences, API
        // client, analytics; the providers are resolved here, on each call, not when this factory
        // is made.
        return new SplashViewModel(navigatorHolder.get(), preferences.get(), apiClient.get(), analytics.get());
    }
}
