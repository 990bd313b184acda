/*
 * Lets the rooms graph take the rooms repository as a Provider, fetched from the app component
 * whenever get() runs.
 */
package core.main.app.menu.rooms.di.providers;

import core.main.app.common.di.components.AppComponent;

import javax.inject.Provider;

/** The component's roomsRepository() for the waiting room's graph. */
public class RoomRepositoryGetter implements Provider<app.rooms.RoomsRepository> {
    public final AppComponent component;

    public RoomRepositoryGetter(AppComponent component) {
        this.component = component;
    }

    /**
     * Delegates straight to the component, with no caching here.
     */
    @Override
    public app.rooms.RoomsRepository get() {
        return component.roomsRepository();
    }
}
