/*
 * Adapts AppComponent.roomsRepository() to a javax.inject.Provider so that the chat input's graph
 * can take the repository through get.
 */
package com.app.chat.di;

import com.app.base.di.application.components.AppComponent;

import javax.inject.Provider;

/** The component's roomsRepository() for the chat input's graph. */
public class ChatRepositoryProvider implements Provider<app.rooms.RoomsRepository> {
    public final AppComponent component;

    public ChatRepositoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public app.rooms.RoomsRepository get() {
        // Asks the component again on every get, so any sharing of one instance is the component's
        // doing.
        return component.roomsRepository();
    }
}
