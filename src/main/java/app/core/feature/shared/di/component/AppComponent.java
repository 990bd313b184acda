/*
 * Lists what the login and new-password screens fetch from the application component. The router
 * accessor is read at run time through ComponentRegistry, by onPasswordReset and by the navigation
 * observer's factory, and its getNavigator returns the navigator that records screen history.
 */
package app.core.feature.shared.di.component;

import android.content.Context;
import android.content.res.Resources;

import app.core.common.navigation.screens.ScreenRegistry;
import app.core.common.ui.error.handler.ErrorHandler;
import app.core.feature.shared.data.repository.auth.AuthRepository;
import app.core.tools.routing.Router;
import com.core.tools.view.dialog.builder.DialogFactory;
import com.core.tools.view.dialog.builder.manager.DialogManager;

import h.l.b.d.e.m.Logger;
import h.project.base.data.preferences.Preferences;

/** The application component as the login and new-password screens read it (ComponentRegistry). */
public interface AppComponent {
    ErrorHandler errorHandler();

    Router router();

    ScreenRegistry screenRegistry();

    DialogManager<DialogFactory> dialogManager();

    Logger logger();

    Preferences preferences();

    Context context();

    Resources resources();

    AuthRepository authRepository();

    platform.core.settings.model.AppSettings settings();
}
