package core.main.app.common.di.components;

import app.game.GameRepository;
import app.rooms.RoomsRepository;
import app.settings.FilterRepository;

import com.norbenor.socketio.provider.SocketInteractor;

/** The lobby's and the waiting room's component, as they read it. */
public interface AppComponent {
    SocketInteractor socketInteractor();

    RoomsRepository roomsRepository();

    GameRepository gameRepository();

    FilterRepository filterRepository();
}
