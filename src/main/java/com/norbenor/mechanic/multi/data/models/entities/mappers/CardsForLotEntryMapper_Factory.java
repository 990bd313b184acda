package com.norbenor.mechanic.multi.data.models.entities.mappers;

import dagger.internal.Factory;

public final class CardsForLotEntryMapper_Factory implements Factory<CardsForLotEntryMapper> {
  /**
   * There is one shared factory, and each get() returns a new stateless mapper.
   */
  public static final CardsForLotEntryMapper_Factory INSTANCE = new CardsForLotEntryMapper_Factory();

  @Override
  public CardsForLotEntryMapper get() {
    return newInstance();
  }

  public static CardsForLotEntryMapper_Factory create() {
    return INSTANCE;
  }

  public static CardsForLotEntryMapper newInstance() {
    return new CardsForLotEntryMapper();
  }
}
