/*
 * Dagger factory that builds RoomModelMapper from providers of the config mapper and the user
 * mapper. create wraps the providers and newInstance calls the constructor directly. get resolves
 * both providers at call time, so every call yields a new mapper built from the instances the
 * providers return.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import com.norbenor.app.common.data.models.ui.UserModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModelMapper_Factory implements Factory<RoomModelMapper> {
  public final Provider<RoomConfigMapper> roomConfigMapperProvider;

  public final Provider<UserModelMapper> userModelMapperProvider;

  public RoomModelMapper_Factory(Provider<RoomConfigMapper> roomConfigMapperProvider,
      Provider<UserModelMapper> userModelMapperProvider) {
    this.roomConfigMapperProvider = roomConfigMapperProvider;
    this.userModelMapperProvider = userModelMapperProvider;
  }

  public static RoomModelMapper_Factory create(Provider<RoomConfigMapper> roomConfigMapperProvider,
      Provider<UserModelMapper> userModelMapperProvider) {
    return new RoomModelMapper_Factory(roomConfigMapperProvider, userModelMapperProvider);
  }

  public static RoomModelMapper newInstance(RoomConfigMapper roomConfigMapper,
      UserModelMapper userModelMapper) {
    return new RoomModelMapper(roomConfigMapper, userModelMapper);
  }

  @Override
  public RoomModelMapper get() {
    // Providers are read in constructor order, config mapper first and then user mapper.
    return newInstance(roomConfigMapperProvider.get(), userModelMapperProvider.get());
  }
}
