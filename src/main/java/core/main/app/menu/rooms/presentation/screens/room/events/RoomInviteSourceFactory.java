package core.main.app.menu.rooms.presentation.screens.room.events;

import javax.inject.Provider;

/** Makes the room's invite source (its providers are the graph's; the source reads none). */
public class RoomInviteSourceFactory implements Provider<RoomInviteSource> {
    public RoomInviteSourceFactory(Provider<?> resources, Provider<?> socketInteractor, Provider<?> roomRepository,
                                   Provider<?> userRepository, Provider<?> schedulers) {
    }

    @Override
    public RoomInviteSource get() {
        return new RoomInviteSource();
    }
}
