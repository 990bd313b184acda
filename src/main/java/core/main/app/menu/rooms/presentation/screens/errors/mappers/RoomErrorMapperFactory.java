/*
 * Makes a fresh RoomErrorMapper on every get(), so no mapper is shared between callers.
 */
package core.main.app.menu.rooms.presentation.screens.errors.mappers;

import android.content.res.Resources;

import javax.inject.Provider;

/** Makes the room's error mapper. */
public class RoomErrorMapperFactory implements Provider<RoomErrorMapper> {
    public final Provider<Resources> resources;

    public RoomErrorMapperFactory(Provider<Resources> resources) {
        this.resources = resources;
    }

    @Override
    public RoomErrorMapper get() {
        return new RoomErrorMapper();
    }
}
