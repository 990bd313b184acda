/*
 * Dagger factory for RoomStatusModelMapper that holds plain providers of its four dependencies
 * and, on each get, wraps every provider in DoubleCheck.lazy before passing them to the
 * constructor. That wrapping lets the mapper defer creating the Gson holder and the three mappers
 * until a payload type first needs one, after which each Lazy keeps returning its first value.
 * create wraps the providers, while newInstance takes ready Lazy values and calls the constructor
 * directly.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import com.norbenor.app.common.data.models.ui.UserModelMapper;

import lib.core.json.GsonProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomStatusModelMapper_Factory implements Factory<RoomStatusModelMapper> {
  public final Provider<GsonProvider> gsonProvider;

  public final Provider<UserModelMapper> userModelMapperProvider;

  public final Provider<RoomModelMapper> roomModelMapperProvider;

  public final Provider<RoomConfigMapper> roomConfigMapperProvider;

  public RoomStatusModelMapper_Factory(Provider<GsonProvider> gsonProvider,
      Provider<UserModelMapper> userModelMapperProvider, Provider<RoomModelMapper> roomModelMapperProvider,
      Provider<RoomConfigMapper> roomConfigMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.userModelMapperProvider = userModelMapperProvider;
    this.roomModelMapperProvider = roomModelMapperProvider;
    this.roomConfigMapperProvider = roomConfigMapperProvider;
  }

  public static RoomStatusModelMapper_Factory create(Provider<GsonProvider> gsonProvider,
      Provider<UserModelMapper> userModelMapperProvider, Provider<RoomModelMapper> roomModelMapperProvider,
      Provider<RoomConfigMapper> roomConfigMapperProvider) {
    return new RoomStatusModelMapper_Factory(gsonProvider, userModelMapperProvider, roomModelMapperProvider, roomConfigMapperProvider);
  }

  public static RoomStatusModelMapper newInstance(Lazy<GsonProvider> gsonProvider,
      Lazy<UserModelMapper> userModelMapper, Lazy<RoomModelMapper> roomModelMapper,
      Lazy<RoomConfigMapper> roomConfigMapper) {
    return new RoomStatusModelMapper(gsonProvider, userModelMapper, roomModelMapper, roomConfigMapper);
  }

  @Override
  public RoomStatusModelMapper get() {
    // Each get builds fresh Lazy wrappers, so two mappers from this factory share resolved
    // instances only when the providers themselves return shared ones.
    return newInstance(DoubleCheck.lazy(gsonProvider), DoubleCheck.lazy(userModelMapperProvider), DoubleCheck.lazy(roomModelMapperProvider), DoubleCheck.lazy(roomConfigMapperProvider));
  }
}
