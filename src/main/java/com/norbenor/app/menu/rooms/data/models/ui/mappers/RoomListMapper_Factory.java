/*
 * Dagger factory for RoomListMapper holding a provider of the lobby room mapper; get reads that
 * provider on every call and passes the result to the constructor through newInstance, while
 * create only wraps the provider.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomListMapper_Factory implements Factory<RoomListMapper> {
  public final Provider<LobbyRoomModelMapper> roomModelMapperProvider;

  public RoomListMapper_Factory(Provider<LobbyRoomModelMapper> roomModelMapperProvider) {
    this.roomModelMapperProvider = roomModelMapperProvider;
  }

  public static RoomListMapper_Factory create(Provider<LobbyRoomModelMapper> roomModelMapperProvider) {
    return new RoomListMapper_Factory(roomModelMapperProvider);
  }

  public static RoomListMapper newInstance(LobbyRoomModelMapper roomModelMapper) {
    return new RoomListMapper(roomModelMapper);
  }

  @Override
  public RoomListMapper get() {
    return newInstance(roomModelMapperProvider.get());
  }
}
