/*
 * Supplies TableInfoPojoMapper instances through Dagger's Factory interface, holding one Provider
 * for each nested mapper. The providers are stored at construction but only queried when get runs,
 * so each get builds a new TableInfoPojoMapper from whatever the two providers return at that
 * moment.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TableInfoPojoMapper_Factory implements Factory<TableInfoPojoMapper> {
  public final Provider<GameInfoPojoMapper> gameInfoPojoMapperProvider;

  public final Provider<GamePartPojoMapper> gamePartPojoMapperProvider;

  public TableInfoPojoMapper_Factory(Provider<GameInfoPojoMapper> gameInfoPojoMapperProvider,
      Provider<GamePartPojoMapper> gamePartPojoMapperProvider) {
    this.gameInfoPojoMapperProvider = gameInfoPojoMapperProvider;
    this.gamePartPojoMapperProvider = gamePartPojoMapperProvider;
  }

  @Override
  public TableInfoPojoMapper get() {
    // The game-info provider is queried before the game-part provider, which matches the
    // constructor's argument order.
    return newInstance(gameInfoPojoMapperProvider.get(), gamePartPojoMapperProvider.get());
  }

  public static TableInfoPojoMapper_Factory create(
      Provider<GameInfoPojoMapper> gameInfoPojoMapperProvider,
      Provider<GamePartPojoMapper> gamePartPojoMapperProvider) {
    return new TableInfoPojoMapper_Factory(gameInfoPojoMapperProvider, gamePartPojoMapperProvider);
  }

  public static TableInfoPojoMapper newInstance(
      GameInfoPojoMapper gameInfoPojoMapper, GamePartPojoMapper gamePartPojoMapper) {
    return new TableInfoPojoMapper(gameInfoPojoMapper, gamePartPojoMapper);
  }
}
