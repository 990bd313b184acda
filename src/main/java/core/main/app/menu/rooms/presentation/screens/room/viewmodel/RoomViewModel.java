/*
 * Holds the room's invite source and hands it out through part(), which checks the requested type
 * with Class.cast.
 */
package core.main.app.menu.rooms.presentation.screens.room.viewmodel;

import core.main.app.menu.rooms.presentation.screens.room.events.RoomInviteSource;

/** The waiting room's own view model: its invites. */
public class RoomViewModel {
    public final RoomInviteSource inviteSource;

    public RoomViewModel(RoomInviteSource inviteSource) {
        this.inviteSource = inviteSource;
    }

    public <T> T part(Class<T> type) {
        // Only RoomInviteSource or one of its supertypes works; any other class throws
        // ClassCastException.
        return type.cast(inviteSource);
    }
}
