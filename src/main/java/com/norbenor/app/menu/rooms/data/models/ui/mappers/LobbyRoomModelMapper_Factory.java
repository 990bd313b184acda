/*
 * Dagger factory that builds LobbyRoomModelMapper from providers of its two dependencies. create
 * only wraps the providers, newInstance calls the constructor directly, and get asks each provider
 * for a value at call time. Each get therefore builds a new mapper with whatever instances the
 * providers hand back.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import com.norbenor.app.common.data.models.ui.UserModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LobbyRoomModelMapper_Factory implements Factory<LobbyRoomModelMapper> {
  public final Provider<RoomConfigMapper> roomConfigMapperProvider;

  public final Provider<UserModelMapper> userModelMapperProvider;

  public LobbyRoomModelMapper_Factory(Provider<RoomConfigMapper> roomConfigMapperProvider,
      Provider<UserModelMapper> userModelMapperProvider) {
    this.roomConfigMapperProvider = roomConfigMapperProvider;
    this.userModelMapperProvider = userModelMapperProvider;
  }

  public static LobbyRoomModelMapper_Factory create(Provider<RoomConfigMapper> roomConfigMapperProvider,
      Provider<UserModelMapper> userModelMapperProvider) {
    return new LobbyRoomModelMapper_Factory(roomConfigMapperProvider, userModelMapperProvider);
  }

  public static LobbyRoomModelMapper newInstance(RoomConfigMapper roomConfigMapper,
      UserModelMapper userModelMapper) {
    return new LobbyRoomModelMapper(roomConfigMapper, userModelMapper);
  }

  @Override
  public LobbyRoomModelMapper get() {
    // Providers are read in constructor order, config mapper first and then user mapper.
    return newInstance(roomConfigMapperProvider.get(), userModelMapperProvider.get());
  }
}
