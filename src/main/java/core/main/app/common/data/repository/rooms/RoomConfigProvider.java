package core.main.app.common.data.repository.rooms;

import app.shared.main.common.data.state.service.ServiceStateHolder;

/** Whether the player's room is active: its service is running. */
public class RoomConfigProvider extends ServiceStateHolder {
    public boolean isRoomActive() {
        return running;
    }
}
