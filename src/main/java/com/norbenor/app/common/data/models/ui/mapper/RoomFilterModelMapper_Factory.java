/*
 * Holds an x.a.a provider and builds a new RoomFilterModelMapper on every get() call.
 */
package com.norbenor.app.common.data.models.ui.mapper;

import u.b.b;
import u.b.c;

public final class RoomFilterModelMapper_Factory implements c<RoomFilterModelMapper> {
  public final x.a.a<h.a.a.f.d.d.c.a> appConstantsProvider;

  public RoomFilterModelMapper_Factory(x.a.a<h.a.a.f.d.d.c.a> appConstantsProvider) {
    this.appConstantsProvider = appConstantsProvider;
  }

  @Override
  public RoomFilterModelMapper get() {
    // The held provider goes through b.a first because the mapper constructor takes a u.a rather
    // than the x.a.a kept here.
    return newInstance(b.a(appConstantsProvider));
  }

  public static RoomFilterModelMapper_Factory create(
      x.a.a<h.a.a.f.d.d.c.a> appConstantsProvider) {
    return new RoomFilterModelMapper_Factory(appConstantsProvider);
  }

  public static RoomFilterModelMapper newInstance(u.a<h.a.a.f.d.d.c.a> appConstantsProvider) {
    return new RoomFilterModelMapper(appConstantsProvider);
  }
}
