package h.project.app.screens.splash.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import h.project.app.navigation.AppScreens;
import h.project.base.analytics.Analytics;
import h.project.base.data.preferences.Preferences;
import h.project.base.navigation.NavigatorHolder;
import h.project.tools.data.network.api.client.ApiClient;

/**
 * Picks the screen after the splash once: the menu when a session is stored, else the login
 * screen. The move waits for the splash's navigator (set when the splash resumes).
 */
public class SplashViewModel extends ViewModel {
    public final NavigatorHolder navigatorHolder;
    public final Preferences preferences;
    public final ApiClient apiClient;
    public final Analytics analytics;

    public SplashViewModel(NavigatorHolder navigatorHolder, Preferences preferences, ApiClient apiClient,
                           Analytics analytics) {
        this.navigatorHolder = navigatorHolder;
        this.preferences = preferences;
        this.apiClient = apiClient;
        this.analytics = analytics;
        navigatorHolder.getNavigator().newRootScreen(
                preferences.getUser() != null ? AppScreens.MENU : AppScreens.LOGIN);
    }
}
