/*
 * Dagger factory for CombinationModelMapper: get takes a GameCardModelMapper from the provider and
 * passes it to newInstance, so each call builds a new combination mapper.
 */
package com.norbenor.app.game.data.models.mapper;

import com.norbenor.game.common.data.models.table.mappers.GameCardModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinationModelMapper_Factory
    implements Factory<CombinationModelMapper> {
  public final Provider<GameCardModelMapper> cardModelMapperProvider;

  public CombinationModelMapper_Factory(
      Provider<GameCardModelMapper> cardModelMapperProvider) {
    this.cardModelMapperProvider = cardModelMapperProvider;
  }

  @Override
  public CombinationModelMapper get() {
    return newInstance(cardModelMapperProvider.get());
  }

  /**
   * create only wraps the provider, and no card mapper is requested until get runs.
   */
  public static CombinationModelMapper_Factory create(
      Provider<GameCardModelMapper> cardModelMapperProvider) {
    return new CombinationModelMapper_Factory(cardModelMapperProvider);
  }

  public static CombinationModelMapper newInstance(GameCardModelMapper cardModelMapper) {
    return new CombinationModelMapper(cardModelMapper);
  }
}
