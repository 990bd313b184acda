/*
 * Dagger factory for the stateless UserModelMapper; create always returns the shared INSTANCE,
 * while get and newInstance build a new mapper on every call.
 */
package com.norbenor.app.common.data.models.ui;

import dagger.internal.Factory;

public final class UserModelMapper_Factory implements Factory<UserModelMapper> {
  public static final UserModelMapper_Factory INSTANCE = new UserModelMapper_Factory();

  @Override
  public UserModelMapper get() {
    return newInstance();
  }

  public static UserModelMapper_Factory create() {
    return INSTANCE;
  }

  public static UserModelMapper newInstance() {
    return new UserModelMapper();
  }
}
