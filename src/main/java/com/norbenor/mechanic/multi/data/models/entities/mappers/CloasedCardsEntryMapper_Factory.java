/*
 * Dagger factory for a mapper with no dependencies. create() returns the one shared factory
 * instance, while get() and newInstance() build a new CloasedCardsEntryMapper on every call.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class CloasedCardsEntryMapper_Factory implements Factory<CloasedCardsEntryMapper> {
  public static final CloasedCardsEntryMapper_Factory INSTANCE = new CloasedCardsEntryMapper_Factory();

  @Override
  public CloasedCardsEntryMapper get() {
    return newInstance();
  }

  public static CloasedCardsEntryMapper_Factory create() {
    return INSTANCE;
  }

  public static CloasedCardsEntryMapper newInstance() {
    return new CloasedCardsEntryMapper();
  }
}
