/*
 * Hands injected code the game settings from the GameComponent on each get(); ServerGameComponent
 * returns the same GameSettings instance every time.
 */
package app.game.feature.di.providers;

import app.game.feature.presentation.ui.settings.GameSettings;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class SettingsProvider implements Provider<GameSettings> {
    public final GameComponent component;

    public SettingsProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public GameSettings get() {
        return component.settings();
    }
}
