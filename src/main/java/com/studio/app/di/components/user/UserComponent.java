package com.studio.app.di.components.user;

import android.content.res.Resources;

import com.studio.core.routes.app.ScreenResolver;
import com.studio.core.ui.errors.model.ErrorHandler;
import com.studio.tools.navigation.Router;

import h.project.base.data.preferences.Preferences;
import h.project.tools.data.network.api.ApiService;

/** The application component as the forgot-password and confirm screens read it (ComponentRegistry). */
public interface UserComponent {
    ErrorHandler errorHandler();

    Router router();

    ScreenResolver screenResolver();

    ApiService apiService();

    Preferences preferences();

    Resources resources();
}
