/*
 * Dagger factory for CardModelMapper, which needs no dependencies, so create returns the one
 * shared INSTANCE while get still builds a new mapper on every call.
 */
package com.norbenor.app.game.data.models.redux.mappers;

import dagger.internal.Factory;

public final class CardModelMapper_Factory implements Factory<CardModelMapper> {
  public static final CardModelMapper_Factory INSTANCE = new CardModelMapper_Factory();

  @Override
  public CardModelMapper get() {
    return newInstance();
  }

  public static CardModelMapper_Factory create() {
    return INSTANCE;
  }

  public static CardModelMapper newInstance() {
    return new CardModelMapper();
  }
}
