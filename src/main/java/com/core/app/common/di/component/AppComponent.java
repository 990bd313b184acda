/*
 * Lists the shared objects the auth screens read from the application component.
 * ApplicationComponent supplies most of them from fields it holds.
 */
package com.core.app.common.di.component;

import android.content.Context;
import android.content.res.Resources;

import com.core.base.error.handling.common.ErrorHandler;
import com.core.base.tracking.activity.ActivityTracker;
import com.core.tools.routing.Router;

import h.l.b.d.e.m.Logger;
import h.project.base.data.preferences.Preferences;
import h.project.tools.data.network.api.ApiService;

/** The application component as the sign-in and sign-up screens read it (ComponentStore). */
public interface AppComponent {
    ErrorHandler errorHandler();

    Router router();

    ActivityTracker activityTracker();

    Context context();

    /**
     * ApplicationComponent answers with a new Logger on every call.
     */
    Logger errorLogger();

    Preferences preferences();

    Resources resources();

    ApiService apiService();
}
