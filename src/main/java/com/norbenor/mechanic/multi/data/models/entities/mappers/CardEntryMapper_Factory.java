/*
 * Dagger factory for CardEntryMapper. It holds a Provider for the CombinationEntryMapper
 * dependency and asks that provider on each get() call. The provider's own scoping therefore
 * decides whether separate mappers share one combination mapper.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardEntryMapper_Factory implements Factory<CardEntryMapper> {
  public final Provider<CombinationEntryMapper> combinationEntryMapperProvider;

  public CardEntryMapper_Factory(Provider<CombinationEntryMapper> combinationEntryMapperProvider) {
    this.combinationEntryMapperProvider = combinationEntryMapperProvider;
  }

  @Override
  public CardEntryMapper get() {
    return newInstance(combinationEntryMapperProvider.get());
  }

  public static CardEntryMapper_Factory create(
      Provider<CombinationEntryMapper> combinationEntryMapperProvider) {
    return new CardEntryMapper_Factory(combinationEntryMapperProvider);
  }

  /**
   * Builds a mapper directly from an already resolved dependency, without going through a
   * Provider.
   */
  public static CardEntryMapper newInstance(CombinationEntryMapper combinationEntryMapper) {
    return new CardEntryMapper(combinationEntryMapper);
  }
}
