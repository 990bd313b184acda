/*
 * Lists the application-wide objects a screen's graph can read; the getter classes in the
 * providers package wrap six of these accessors (analytics, API service, context, navigator
 * holder, preferences, resources) as Dagger factories.
 */
package h.project.app.injection.components.application;

import android.content.Context;
import android.content.res.Resources;

import h.project.base.analytics.Analytics;
import h.project.base.core.config.AppEnvironment;
import h.project.base.data.preferences.Preferences;
import h.project.base.navigation.NavigatorHolder;
import h.project.base.navigation.router.Router;
import h.project.base.ui.screen.tracking.ScreenController;
import h.project.tools.data.network.api.ApiService;

/** The application component as the splash reads it (ComponentHolder). */
public interface AppComponent {
    ScreenController screenController();

    Router router();

    AppEnvironment environment();

    Context context();

    NavigatorHolder navigatorHolder();

    Resources resources();

    Preferences preferences();

    ApiService apiService();

    Analytics analytics();
}
