/*
 * Dagger factory for a mapper with no dependencies. create() returns the one shared factory
 * instance, while get() and newInstance() build a new CombinationStateEntryMapper on every call.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class CombinationStateEntryMapper_Factory implements Factory<CombinationStateEntryMapper> {
  public static final CombinationStateEntryMapper_Factory INSTANCE = new CombinationStateEntryMapper_Factory();

  @Override
  public CombinationStateEntryMapper get() {
    return newInstance();
  }

  public static CombinationStateEntryMapper_Factory create() {
    return INSTANCE;
  }

  public static CombinationStateEntryMapper newInstance() {
    return new CombinationStateEntryMapper();
  }
}
