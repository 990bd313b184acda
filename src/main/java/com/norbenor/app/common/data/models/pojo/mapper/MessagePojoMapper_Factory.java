/*
 * Hands out new MessagePojoMapper objects through Dagger's Factory interface; create returns the
 * single shared INSTANCE.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import dagger.internal.Factory;

public final class MessagePojoMapper_Factory implements Factory<MessagePojoMapper> {
  public static final MessagePojoMapper_Factory INSTANCE = new MessagePojoMapper_Factory();

  @Override
  public MessagePojoMapper get() {
    return newInstance();
  }

  public static MessagePojoMapper_Factory create() {
    return INSTANCE;
  }

  public static MessagePojoMapper newInstance() {
    return new MessagePojoMapper();
  }
}
