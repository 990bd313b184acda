/*
 * Hands injected code the ads manager by asking the given GameComponent on each get();
 * ServerGameComponent returns its one instance every time.
 */
package app.game.feature.di.providers;

import app.base.presentation.common.ads.AdsManager;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class AdsProvider implements Provider<AdsManager> {
    public final GameComponent component;

    public AdsProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public AdsManager get() {
        return component.adsManager();
    }
}
