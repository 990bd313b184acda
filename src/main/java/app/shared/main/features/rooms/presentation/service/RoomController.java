/*
 * Lists what a caller can ask of the player's room: readiness, config, chat, joining, creating,
 * pausing and resuming. getRoomStatus is the only method that returns a value.
 */
package app.shared.main.features.rooms.presentation.service;

import com.norbenor.app.menu.rooms.data.models.ui.RoomConfigModel;
import com.norbenor.app.menu.rooms.data.models.ui.WaitingRoomStatusModel;

/** The player's room, as the waiting room and its service drive it (RoomServiceViewModel, through RoomBinder). */
public interface RoomController {
    void setPlayerReady();

    void refreshRoom();

    void cancelGame();

    void close();

    /**
     * Takes a newGame flag beside the config, unlike applyConfig, which takes the config alone.
     */
    void updateConfig(RoomConfigModel roomConfig, boolean newGame);

    void sendMessage(String message);

    void startGame();

    void resumeRoom();

    void applyConfig(RoomConfigModel roomConfig);

    WaitingRoomStatusModel getRoomStatus();

    void removeUser(String userId);

    void updatePlayer(String playerId, boolean isSkyped);

    void pauseRoom();

    void pingRoom();

    void joinRoom(String roomId);

    void createRoom(RoomConfigModel roomConfig);

    void performRoomAction(String gameId, boolean resume);

    void createNewRoom();
}
