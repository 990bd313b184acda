/*
 * Hands injected code the Android Resources from the GameComponent; ServerGameComponent reads them
 * from its Context on every get() call.
 */
package app.game.feature.di.providers;

import android.content.res.Resources;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class ResourcesProvider implements Provider<Resources> {
    public final GameComponent component;

    public ResourcesProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public Resources get() {
        return component.resources();
    }
}
