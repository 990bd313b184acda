/*
 * Dagger factory for a mapper with no dependencies. create() returns the one shared factory
 * instance, while get() and newInstance() build a new CardDeckInfoEntryMapper on every call.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class CardDeckInfoEntryMapper_Factory implements Factory<CardDeckInfoEntryMapper> {
  public static final CardDeckInfoEntryMapper_Factory INSTANCE = new CardDeckInfoEntryMapper_Factory();

  @Override
  public CardDeckInfoEntryMapper get() {
    return newInstance();
  }

  public static CardDeckInfoEntryMapper_Factory create() {
    return INSTANCE;
  }

  public static CardDeckInfoEntryMapper newInstance() {
    return new CardDeckInfoEntryMapper();
  }
}
