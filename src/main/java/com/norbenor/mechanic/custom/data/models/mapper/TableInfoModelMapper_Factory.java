/*
 * Dagger factory for TableInfoModelMapper, which takes no dependencies, so one static factory
 * instance is reused.
 */
package com.norbenor.mechanic.custom.data.models.mapper;

import dagger.internal.Factory;

public final class TableInfoModelMapper_Factory implements Factory<TableInfoModelMapper> {
  public static final TableInfoModelMapper_Factory INSTANCE = new TableInfoModelMapper_Factory();

  public static TableInfoModelMapper_Factory create() {
    return INSTANCE;
  }

  public static TableInfoModelMapper newInstance() {
    return new TableInfoModelMapper();
  }

  @Override
  public TableInfoModelMapper get() {
    // Returns a new mapper on every call.
    return newInstance();
  }
}
