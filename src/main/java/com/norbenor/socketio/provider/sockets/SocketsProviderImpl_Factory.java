/*
 * Dagger factory that builds SocketsProviderImpl from five javax.inject Providers. get() pulls a
 * value from every Provider and passes them to newInstance, so each call constructs a new
 * SocketsProviderImpl. Whether the dependencies themselves are shared depends on what each
 * Provider returns. create() is the static way to build the factory, and newInstance() lets
 * callers pass dependencies directly, skipping the Providers.
 */
package com.norbenor.socketio.provider.sockets;

import com.norbenor.socketio.provider.connection.SocketIOProvider;
import com.norbenor.socketio.provider.time.ServerTimeProvider;

import base.core.json.GsonProvider;
import base.core.reactive.helpers.RxManager;
import base.core.reactive.helpers.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketsProviderImpl_Factory implements Factory<SocketsProviderImpl> {
    /**
     * Each field wraps one constructor dependency and is read only in get().
     */
    public final Provider<SocketIOProvider> connectionProvider;

    public final Provider<ServerTimeProvider> serverTimeProvider;

    public final Provider<RxManager> rxProvider;

    public final Provider<SchedulersProvider> schedulersProvider;

    public final Provider<GsonProvider> gsonProvider;

    public SocketsProviderImpl_Factory(Provider<SocketIOProvider> connectionProvider,
                                       Provider<ServerTimeProvider> serverTimeProvider, Provider<RxManager> rxProvider, Provider<SchedulersProvider> schedulersProvider, Provider<GsonProvider> gsonProvider) {
        this.connectionProvider = connectionProvider;
        this.serverTimeProvider = serverTimeProvider;
        this.rxProvider = rxProvider;
        this.schedulersProvider = schedulersProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SocketsProviderImpl get() {
        // The Provider order must match the constructor: connection, server time, rx manager,
        // schedulers, then Gson.
        return newInstance(connectionProvider.get(), serverTimeProvider.get(), rxProvider.get(), schedulersProvider.get(), gsonProvider.get());
    }

    public static SocketsProviderImpl_Factory create(Provider<SocketIOProvider> connectionProvider,
                                                     Provider<ServerTimeProvider> serverTimeProvider, Provider<RxManager> rxProvider, Provider<SchedulersProvider> schedulersProvider, Provider<GsonProvider> gsonProvider) {
        return new SocketsProviderImpl_Factory(connectionProvider, serverTimeProvider, rxProvider, schedulersProvider, gsonProvider);
    }

    /**
     * Does no caching or checking, and the arguments go straight to the constructor.
     */
    public static SocketsProviderImpl newInstance(SocketIOProvider connectionProvider,
                                                  ServerTimeProvider serverTimeProvider, RxManager rx, SchedulersProvider schedulersProvider, GsonProvider gsonProvider) {
        return new SocketsProviderImpl(connectionProvider, serverTimeProvider, rx, schedulersProvider, gsonProvider);
    }
}
