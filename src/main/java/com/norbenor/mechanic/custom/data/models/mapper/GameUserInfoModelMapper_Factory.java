/*
 * Dagger factory for GameUserInfoModelMapper; the mapper has no dependencies, so a single static
 * factory serves every request.
 */
package com.norbenor.mechanic.custom.data.models.mapper;

import dagger.internal.Factory;

public final class GameUserInfoModelMapper_Factory implements Factory<GameUserInfoModelMapper> {
  public static final GameUserInfoModelMapper_Factory INSTANCE = new GameUserInfoModelMapper_Factory();

  public static GameUserInfoModelMapper_Factory create() {
    return INSTANCE;
  }

  public static GameUserInfoModelMapper newInstance() {
    return new GameUserInfoModelMapper();
  }

  @Override
  public GameUserInfoModelMapper get() {
    // Each call creates a separate mapper instance.
    return newInstance();
  }
}
