/*
 * Hands out new GameInfoPojoMapper objects through Dagger's Factory interface; with no
 * dependencies, create always returns the shared INSTANCE.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import dagger.internal.Factory;

public final class GameInfoPojoMapper_Factory implements Factory<GameInfoPojoMapper> {
  public static final GameInfoPojoMapper_Factory INSTANCE = new GameInfoPojoMapper_Factory();

  @Override
  public GameInfoPojoMapper get() {
    return newInstance();
  }

  public static GameInfoPojoMapper_Factory create() {
    return INSTANCE;
  }

  public static GameInfoPojoMapper newInstance() {
    return new GameInfoPojoMapper();
  }
}
