/*
 * Hands injected code the game type from the GameComponent on each get(); a ServerGameComponent
 * always returns its same "online" GameType instance.
 */
package app.game.feature.di.providers;

import app.mechanic.core.config.types.game.GameType;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class GameTypeProvider implements Provider<GameType> {
    public final GameComponent component;

    public GameTypeProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public GameType get() {
        return component.gameType();
    }
}
