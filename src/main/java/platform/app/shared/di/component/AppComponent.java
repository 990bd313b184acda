/*
 * The menu's typed view of the application component. It adds accessors for the error handler,
 * settings and schedulers, and the menu reads it through
 * ComponentStore.getComponent(AppComponent.class).
 */
package platform.app.shared.di.component;

import com.cardgame.kit.rx.SchedulersProvider;

import platform.core.presentation.errors.handling.ErrorHandler;
import platform.core.settings.model.AppSettings;
import platform.tools.navigation.Analytics;

/** The application component as the menu reads it (platform's registry). */
public interface AppComponent extends h.project.app.injection.components.application.AppComponent {
    ErrorHandler errorHandler();

    /**
     * Redeclared so that callers of this interface get platform's Analytics type.
     */
    @Override
    Analytics analytics();

    AppSettings settings();

    SchedulersProvider schedulers();
}
