/*
 * Dagger factory for the chat message mapper, which has no dependencies: one shared factory
 * instance builds a new mapper on every get call.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import dagger.internal.Factory;

public final class ChatRoomMessageModelMapper_Factory implements Factory<ChatRoomMessageModelMapper> {
  public static final ChatRoomMessageModelMapper_Factory INSTANCE = new ChatRoomMessageModelMapper_Factory();

  public static ChatRoomMessageModelMapper_Factory create() {
    return INSTANCE;
  }

  public static ChatRoomMessageModelMapper newInstance() {
    return new ChatRoomMessageModelMapper();
  }

  @Override
  public ChatRoomMessageModelMapper get() {
    return newInstance();
  }
}
