/*
 * Hands injected code the player's id as a String, asking the GameComponent on each get() rather
 * than storing it.
 */
package app.game.feature.di.providers;

import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class UserProvider implements Provider<String> {
    public final GameComponent component;

    public UserProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public String get() {
        return component.user();
    }
}
