/*
 * Builds a new RoomViewModel on each get(), taking one invite source from the given provider per
 * call.
 */
package core.main.app.menu.rooms.presentation.screens.room.viewmodel;

import core.main.app.menu.rooms.presentation.screens.room.events.RoomInviteSource;

import javax.inject.Provider;

/** Makes the waiting room's view model. */
public class RoomViewModelFactory implements Provider<RoomViewModel> {
    public final Provider<RoomInviteSource> inviteSource;

    public RoomViewModelFactory(Provider<RoomInviteSource> inviteSource) {
        this.inviteSource = inviteSource;
    }

    @Override
    public RoomViewModel get() {
        // Whether view models share an invite source depends on that provider; with
        // RoomInviteSourceFactory, each view model gets its own.
        return new RoomViewModel(inviteSource.get());
    }
}
