/*
 * Dagger factory for SocketInteractorImpl that holds three providers: the sockets provider, the
 * server URL and the connection params. get() reads each provider in that order and hands the
 * values to newInstance. newInstance is the one place here that calls the constructor.
 */
package com.norbenor.socketio.provider;

import com.norbenor.socketio.provider.sockets.SocketsProvider;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new SocketInteractorImpl from the held providers; scoping is up to the
 * component.
 */
public final class SocketInteractorImpl_Factory implements Factory<SocketInteractorImpl> {
    public final Provider<SocketsProvider> socketsProvider;
    public final Provider<String> url;
    public final Provider<Map<String, String>> params;

    public SocketInteractorImpl_Factory(Provider<SocketsProvider> socketsProvider, Provider<String> url,
                                        Provider<Map<String, String>> params) {
        this.socketsProvider = socketsProvider;
        this.url = url;
        this.params = params;
    }

    @Override
    public SocketInteractorImpl get() {
        // Each provider is asked again on every call, so a provider that returns new values gives
        // each instance its own.
        return newInstance(socketsProvider.get(), url.get(), params.get());
    }

    public static SocketInteractorImpl_Factory create(Provider<SocketsProvider> socketsProvider,
                                                      Provider<String> url,
                                                      Provider<Map<String, String>> params) {
        return new SocketInteractorImpl_Factory(socketsProvider, url, params);
    }

    /**
     * Static, so code that already holds the three values can build an instance without wrapping
     * them in providers.
     */
    public static SocketInteractorImpl newInstance(SocketsProvider socketsProvider, String url,
                                                   Map<String, String> params) {
        return new SocketInteractorImpl(socketsProvider, url, params);
    }
}
