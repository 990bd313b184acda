/*
 * Supplies CardOnTheTablePojoMapper objects through Dagger's Factory interface. The mapper has no
 * dependencies, so create returns the shared INSTANCE, while get and newInstance build a fresh
 * mapper each time.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import dagger.internal.Factory;

public final class CardOnTheTablePojoMapper_Factory implements Factory<CardOnTheTablePojoMapper> {
  public static final CardOnTheTablePojoMapper_Factory INSTANCE = new CardOnTheTablePojoMapper_Factory();

  @Override
  public CardOnTheTablePojoMapper get() {
    return newInstance();
  }

  public static CardOnTheTablePojoMapper_Factory create() {
    return INSTANCE;
  }

  public static CardOnTheTablePojoMapper newInstance() {
    return new CardOnTheTablePojoMapper();
  }
}
