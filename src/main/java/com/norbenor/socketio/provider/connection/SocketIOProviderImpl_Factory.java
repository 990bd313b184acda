/*
 * Dagger factory for SocketIOProviderImpl. get() resolves both providers and builds a new instance
 * on every call, so nothing is cached here. create() wraps the providers, and newInstance() builds
 * directly from dependencies that are already resolved.
 */
package com.norbenor.socketio.provider.connection;

import com.norbenor.socketio.provider.time.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketIOProviderImpl_Factory implements Factory<SocketIOProviderImpl> {
  public final Provider<SocketIOProvider.CreateSocketIOProvider> createSocketIOProvider;
  public final Provider<ServerTimeProvider> serverTimeProvider;

  public SocketIOProviderImpl_Factory(
      Provider<SocketIOProvider.CreateSocketIOProvider> createSocketIOProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {

    this.createSocketIOProvider = createSocketIOProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public SocketIOProviderImpl get() {
    // Each call asks both providers again, so their scoping decides whether dependencies are
    // shared between instances.
    return new SocketIOProviderImpl(createSocketIOProvider.get(), serverTimeProvider.get());
  }

  public static SocketIOProviderImpl_Factory create(
      Provider<SocketIOProvider.CreateSocketIOProvider> createSocketIOProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {

    return new SocketIOProviderImpl_Factory(createSocketIOProvider, serverTimeProvider);
  }

  public static SocketIOProviderImpl newInstance(
      SocketIOProvider.CreateSocketIOProvider createSocketIOProvider,
      ServerTimeProvider serverTimeProvider) {
    // Skips the providers entirely.
    return new SocketIOProviderImpl(createSocketIOProvider, serverTimeProvider);
  }
}
