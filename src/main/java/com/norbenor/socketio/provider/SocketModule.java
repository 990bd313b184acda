package com.norbenor.socketio.provider;

import com.norbenor.socketio.provider.connection.SocketIOProvider;
import com.norbenor.socketio.provider.connection.SocketIOProviderImpl_Factory;
import com.norbenor.socketio.provider.sockets.SocketsProvider;
import com.norbenor.socketio.provider.sockets.SocketsProviderImpl_Factory;
import com.norbenor.socketio.provider.time.ServerTimeProvider;

import base.core.json.GsonProvider;
import base.core.reactive.helpers.RxManager;
import base.core.reactive.helpers.SchedulersProvider;

import java.util.Collections;

import dagger.internal.DoubleCheck;
import io.socket.client.IO;

import javax.inject.Provider;

/**
 * The socket's part of the app's graph, as the screens' components hand it on
 * (component.socketInteractor()): one socket connection with its providers, each built once by
 * its factory. The game server's address is the setting SOCKET_URL (a system property, e.g.
 * http://127.0.0.1:PORT); the socket carries no params until a signed-in session gives some.
 * The RxManager's errors (the auth wait running out, a failing handler) are socket errors.
 */
public class SocketModule {
    public static final String SOCKET_URL = "debertz.socket.url";

    public final ServerTimeProvider serverTimeProvider = new ServerTimeProvider();
    public final Provider<SocketIOProvider> connectionProvider = DoubleCheck.provider(
            SocketIOProviderImpl_Factory.create(() -> IO::socket, () -> serverTimeProvider))::get;
    public final Provider<SocketsProvider> socketsProvider = DoubleCheck.provider(
            SocketsProviderImpl_Factory.create(connectionProvider, () -> serverTimeProvider,
                    () -> new RxManager(error -> connectionProvider.get().errorOccurred(error instanceof Exception
                            ? (Exception) error : new IllegalStateException(error))),
                    SchedulersProvider::new, GsonProvider::new))::get;
    public final Provider<SocketInteractor> socketInteractor = DoubleCheck.provider(
            SocketInteractorImpl_Factory.create(socketsProvider, () -> System.getProperty(SOCKET_URL),
                    Collections::emptyMap))::get;

    public SocketInteractor socketInteractor() {
        return socketInteractor.get();
    }
}
