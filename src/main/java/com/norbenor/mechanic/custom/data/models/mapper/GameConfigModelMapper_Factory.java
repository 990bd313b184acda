/*
 * Dagger factory for GameConfigModelMapper, which has no dependencies, so one shared factory
 * instance serves all requests.
 */
package com.norbenor.mechanic.custom.data.models.mapper;

import dagger.internal.Factory;

public final class GameConfigModelMapper_Factory implements Factory<GameConfigModelMapper> {
  public static final GameConfigModelMapper_Factory INSTANCE = new GameConfigModelMapper_Factory();

  public static GameConfigModelMapper_Factory create() {
    return INSTANCE;
  }

  public static GameConfigModelMapper newInstance() {
    return new GameConfigModelMapper();
  }

  @Override
  public GameConfigModelMapper get() {
    // Returns a new mapper on every call; only the factory itself is shared.
    return newInstance();
  }
}
