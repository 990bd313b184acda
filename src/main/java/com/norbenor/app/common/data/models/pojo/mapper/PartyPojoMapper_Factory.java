/*
 * Hands out new PartyPojoMapper objects through Dagger's Factory interface; create returns the
 * single shared INSTANCE.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import dagger.internal.Factory;

public final class PartyPojoMapper_Factory implements Factory<PartyPojoMapper> {
  public static final PartyPojoMapper_Factory INSTANCE = new PartyPojoMapper_Factory();

  @Override
  public PartyPojoMapper get() {
    return newInstance();
  }

  public static PartyPojoMapper_Factory create() {
    return INSTANCE;
  }

  public static PartyPojoMapper newInstance() {
    return new PartyPojoMapper();
  }
}
