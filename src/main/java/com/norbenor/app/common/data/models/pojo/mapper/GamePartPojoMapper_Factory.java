/*
 * Hands out new GamePartPojoMapper objects through Dagger's Factory interface; with no
 * dependencies, create always returns the shared INSTANCE.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import dagger.internal.Factory;

public final class GamePartPojoMapper_Factory implements Factory<GamePartPojoMapper> {
  public static final GamePartPojoMapper_Factory INSTANCE = new GamePartPojoMapper_Factory();

  @Override
  public GamePartPojoMapper get() {
    return newInstance();
  }

  public static GamePartPojoMapper_Factory create() {
    return INSTANCE;
  }

  public static GamePartPojoMapper newInstance() {
    return new GamePartPojoMapper();
  }
}
