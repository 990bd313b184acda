/*
 * Hands out new PlayerPojoMapper objects through Dagger's Factory interface; create returns the
 * single shared INSTANCE.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import dagger.internal.Factory;

public final class PlayerPojoMapper_Factory implements Factory<PlayerPojoMapper> {
  public static final PlayerPojoMapper_Factory INSTANCE = new PlayerPojoMapper_Factory();

  @Override
  public PlayerPojoMapper get() {
    return newInstance();
  }

  public static PlayerPojoMapper_Factory create() {
    return INSTANCE;
  }

  public static PlayerPojoMapper newInstance() {
    return new PlayerPojoMapper();
  }
}
