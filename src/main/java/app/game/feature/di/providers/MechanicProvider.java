/*
 * Hands injected code the mechanic controller from the GameComponent on each get();
 * ServerGameComponent builds that controller once in its constructor, so every caller shares it.
 */
package app.game.feature.di.providers;

import app.mechanic.core.controller.GameMechanicController;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class MechanicProvider implements Provider<GameMechanicController> {
    public final GameComponent component;

    public MechanicProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public GameMechanicController get() {
        return component.mechanicController();
    }
}
