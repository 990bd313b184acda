/*
 * Dagger factory for CardOnTheTableModelMapper: create wraps a Provider of GameCardModelMapper,
 * and get pulls a card mapper from that provider on every call and hands it to newInstance, which
 * calls the constructor directly.
 */
package com.norbenor.game.common.data.models.table.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardOnTheTableModelMapper_Factory implements Factory<CardOnTheTableModelMapper> {
  public final Provider<GameCardModelMapper> cardModelMapperProvider;

  public CardOnTheTableModelMapper_Factory(Provider<GameCardModelMapper> cardModelMapperProvider) {
    this.cardModelMapperProvider = cardModelMapperProvider;
  }

  @Override
  public CardOnTheTableModelMapper get() {
    // Each call builds a new mapper; whether the card mapper inside is shared depends on the
    // provider.
    return newInstance(cardModelMapperProvider.get());
  }

  public static CardOnTheTableModelMapper_Factory create(Provider<GameCardModelMapper> cardModelMapperProvider) {
    return new CardOnTheTableModelMapper_Factory(cardModelMapperProvider);
  }

  public static CardOnTheTableModelMapper newInstance(GameCardModelMapper cardModelMapper) {
    return new CardOnTheTableModelMapper(cardModelMapper);
  }
}
