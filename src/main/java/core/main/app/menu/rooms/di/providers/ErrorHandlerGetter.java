/*
 * Wraps the app component as a Provider, so the error handler is looked up only when a consumer
 * calls get().
 */
package core.main.app.menu.rooms.di.providers;

import core.main.app.common.di.components.AppComponent;

import javax.inject.Provider;

/** The component's errorHandler() for the waiting room's graph. */
public class ErrorHandlerGetter implements Provider<core.main.base.presentation.common.errors.ErrorHandler> {
    public final AppComponent component;

    public ErrorHandlerGetter(AppComponent component) {
        this.component = component;
    }

    /**
     * No caching: each call goes back to the component.
     */
    @Override
    public core.main.base.presentation.common.errors.ErrorHandler get() {
        return component.errorHandler();
    }
}
