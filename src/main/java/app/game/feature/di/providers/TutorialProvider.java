/*
 * Hands injected code the tutorial config from the GameComponent; ServerGameComponent makes a new
 * TutorialConfig(null) on each get(), so callers never share one.
 */
package app.game.feature.di.providers;

import app.mechanic.core.tutorial.TutorialConfig;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class TutorialProvider implements Provider<TutorialConfig> {
    public final GameComponent component;

    public TutorialProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public TutorialConfig get() {
        return component.tutorial();
    }
}
