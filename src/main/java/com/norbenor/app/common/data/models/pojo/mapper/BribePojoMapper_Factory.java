/*
 * Supplies BribePojoMapper instances through Dagger's Factory interface. It holds a Provider for
 * the CardOnTheTablePojoMapper dependency and does not query that Provider when the factory is
 * built, only when get is called.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BribePojoMapper_Factory implements Factory<BribePojoMapper> {
  public final Provider<CardOnTheTablePojoMapper> cardOnTheTablePojoMapperProvider;

  public BribePojoMapper_Factory(Provider<CardOnTheTablePojoMapper> cardOnTheTablePojoMapperProvider) {
    this.cardOnTheTablePojoMapperProvider = cardOnTheTablePojoMapperProvider;
  }

  @Override
  public BribePojoMapper get() {
    // Each call asks the provider for a card mapper and wraps it in a new BribePojoMapper; whether
    // the card mapper is shared depends on the provider.
    return newInstance(cardOnTheTablePojoMapperProvider.get());
  }

  public static BribePojoMapper_Factory create(
      Provider<CardOnTheTablePojoMapper> cardOnTheTablePojoMapperProvider) {
    return new BribePojoMapper_Factory(cardOnTheTablePojoMapperProvider);
  }

  public static BribePojoMapper newInstance(CardOnTheTablePojoMapper cardOnTheTablePojoMapper) {
    return new BribePojoMapper(cardOnTheTablePojoMapper);
  }
}
