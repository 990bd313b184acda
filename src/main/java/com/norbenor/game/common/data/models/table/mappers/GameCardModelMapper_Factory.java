/*
 * Dagger factory for GameCardModelMapper, which has no dependencies: create always returns the
 * shared INSTANCE, while get and newInstance construct a new mapper on every call.
 */
package com.norbenor.game.common.data.models.table.mappers;

import dagger.internal.Factory;

public final class GameCardModelMapper_Factory implements Factory<GameCardModelMapper> {
  public static final GameCardModelMapper_Factory INSTANCE = new GameCardModelMapper_Factory();

  @Override
  public GameCardModelMapper get() {
    return newInstance();
  }

  public static GameCardModelMapper_Factory create() {
    return INSTANCE;
  }

  public static GameCardModelMapper newInstance() {
    return new GameCardModelMapper();
  }
}
