/*
 * Hands injected code the feature router from the GameComponent on each get(); ServerGameComponent
 * returns the single router it created.
 */
package app.game.feature.di.providers;

import app.tools.routing.FeatureRouter;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class RouterProvider implements Provider<FeatureRouter> {
    public final GameComponent component;

    public RouterProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public FeatureRouter get() {
        return component.router();
    }
}
