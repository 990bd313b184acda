/*
 * Hands injected code the error handler from the given GameComponent, asked anew on each get();
 * ServerGameComponent returns the one handler it created.
 */
package app.game.feature.di.providers;

import app.base.presentation.common.errors.ErrorHandler;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class ErrorHandlerProvider implements Provider<ErrorHandler> {
    public final GameComponent component;

    public ErrorHandlerProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public ErrorHandler get() {
        return component.errorHandler();
    }
}
