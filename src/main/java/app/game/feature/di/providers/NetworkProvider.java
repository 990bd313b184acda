/*
 * Hands injected code the game's sockets provider from the GameComponent; ServerGameComponent
 * reads it from its socket module's provider on every get().
 */
package app.game.feature.di.providers;

import com.norbenor.socketio.provider.sockets.SocketsProvider;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class NetworkProvider implements Provider<SocketsProvider> {
    public final GameComponent component;

    public NetworkProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public SocketsProvider get() {
        return component.network();
    }
}
