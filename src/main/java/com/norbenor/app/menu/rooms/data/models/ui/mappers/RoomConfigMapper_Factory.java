/*
 * Dagger factory for RoomConfigMapper, which has no dependencies; a single static INSTANCE is
 * reused while get returns a new mapper each time.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import dagger.internal.Factory;

public final class RoomConfigMapper_Factory implements Factory<RoomConfigMapper> {
  public static final RoomConfigMapper_Factory INSTANCE = new RoomConfigMapper_Factory();

  public static RoomConfigMapper_Factory create() {
    return INSTANCE;
  }

  public static RoomConfigMapper newInstance() {
    return new RoomConfigMapper();
  }

  @Override
  public RoomConfigMapper get() {
    return newInstance();
  }
}
