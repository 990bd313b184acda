package app.shared.main.common.di.component;

import app.game.GameRepository;
import app.rooms.RoomsRepository;
import app.shared.core.errors.handling.base.ErrorHandler;
import app.shared.core.media.sound.player.SoundPlayer;
import app.shared.main.common.data.state.service.ServiceStateHolder;

/** The room service's component, as it reads it. */
public interface BaseComponent {
    ServiceStateHolder serviceStateHolder();

    SoundPlayer soundPlayer();

    ErrorHandler errorHandler();

    RoomsRepository roomsRepository();

    GameRepository gameRepository();

    com.norbenor.socketio.provider.SocketInteractor socketInteractor();

    /** The player's id on the game server (its socket's id). */
    String playerId();
}
