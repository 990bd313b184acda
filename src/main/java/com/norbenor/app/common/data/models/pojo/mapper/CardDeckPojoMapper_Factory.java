/*
 * Hands out new CardDeckPojoMapper objects through Dagger's Factory interface; the mapper needs no
 * dependencies, so create returns the one shared INSTANCE.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import dagger.internal.Factory;

public final class CardDeckPojoMapper_Factory implements Factory<CardDeckPojoMapper> {
  public static final CardDeckPojoMapper_Factory INSTANCE = new CardDeckPojoMapper_Factory();

  @Override
  public CardDeckPojoMapper get() {
    return newInstance();
  }

  public static CardDeckPojoMapper_Factory create() {
    return INSTANCE;
  }

  public static CardDeckPojoMapper newInstance() {
    return new CardDeckPojoMapper();
  }
}
