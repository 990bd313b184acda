package server;

import com.norbenor.socketio.provider.sockets.SocketsProviderImpl;

/**
 * The stand-in game server's event names and codes, chosen here once. The client's code gives
 * "lobby.auth", "error" and the game requests' names; the status and codes below are the
 * stand-in's own choice (the README lists them).
 */
public interface ServerEvents {
    /** Sent after each connection: {time} (ISO 8601), the server's clock. */
    String AUTH = SocketsProviderImpl.SocketCodes.EVENT_READY;
    /** Sent for a refused request: {status, result: {code, message, hint, workerId, payload}}. */
    String ERROR = "error";
    /** A client's request to join a game: {gameId}. */
    String GAME_CONNECT = "game.connect";

    /** The status of every refused request. */
    int STATUS_REFUSED = 400;
    /** A request for a game that the server does not hold. */
    int CODE_GAME_NOT_FOUND = 404;
}
