package sources.app.client.core.injection.component;

import sources.app.common.errors.handling.model.ErrorHandler;
import sources.app.common.tracking.screen.ScreenTracker;
import sources.app.tools.navigation.Navigator;

import h.l.b.d.e.m.Logger;

/** The application component as the name screen reads it (sources' registry). */
public interface AppComponent extends h.project.app.injection.components.application.AppComponent {
    ErrorHandler errorHandler();

    Navigator navigator();

    ScreenTracker screenTracker();

    Logger errorLogger();
}
