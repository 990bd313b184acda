/*
 * Dagger factory for the redux CombinationModelMapper, which takes a CardModelMapper rather than
 * the GameCardModelMapper used in the mapper package; get pulls one from the provider and builds a
 * new mapper on each call.
 */
package com.norbenor.app.game.data.models.redux.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinationModelMapper_Factory
    implements Factory<CombinationModelMapper> {
  public final Provider<CardModelMapper> cardModelMapperProvider;

  public CombinationModelMapper_Factory(
      Provider<CardModelMapper> cardModelMapperProvider) {
    this.cardModelMapperProvider = cardModelMapperProvider;
  }

  @Override
  public CombinationModelMapper get() {
    return newInstance(cardModelMapperProvider.get());
  }

  public static CombinationModelMapper_Factory create(
      Provider<CardModelMapper> cardModelMapperProvider) {
    return new CombinationModelMapper_Factory(cardModelMapperProvider);
  }

  /**
   * Lets callers that already hold a card mapper skip the provider.
   */
  public static CombinationModelMapper newInstance(CardModelMapper cardModelMapper) {
    return new CombinationModelMapper(cardModelMapper);
  }
}
