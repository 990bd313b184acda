/*
 * Hands injected code the kit's rx SchedulersProvider from the GameComponent; this class shares
 * that type's simple name, so the type is written fully qualified.
 */
package app.game.feature.di.providers;

import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class SchedulersProvider implements Provider<com.cardgame.kit.rx.SchedulersProvider> {
    public final GameComponent component;

    public SchedulersProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public com.cardgame.kit.rx.SchedulersProvider get() {
        return component.schedulers();
    }
}
