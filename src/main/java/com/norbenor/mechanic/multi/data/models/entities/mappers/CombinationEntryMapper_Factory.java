/*
 * Dagger factory for a mapper with no dependencies. create() returns the one shared factory
 * instance, while get() and newInstance() build a new CombinationEntryMapper on every call.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class CombinationEntryMapper_Factory implements Factory<CombinationEntryMapper> {
  public static final CombinationEntryMapper_Factory INSTANCE = new CombinationEntryMapper_Factory();

  @Override
  public CombinationEntryMapper get() {
    return newInstance();
  }

  public static CombinationEntryMapper_Factory create() {
    return INSTANCE;
  }

  public static CombinationEntryMapper newInstance() {
    return new CombinationEntryMapper();
  }
}
