package server;

import app.mechanic.core.controller.GameMechanicController;
import app.rooms.RoomsRepository;

import com.norbenor.socketio.provider.sockets.SocketsProviderImpl;

/**
 * The stand-in game server's event names and codes, chosen here once. The client's code gives
 * "lobby.auth" and "error", its RoomsRepository the rooms' names, its GameMechanicController the games'; the status and codes below are the
 * stand-in's own choice (the README lists them).
 */
public interface ServerEvents {
    /** Sent after each connection: {time} (ISO 8601), the server's clock. */
    String AUTH = SocketsProviderImpl.SocketCodes.EVENT_READY;
    /** Sent for a refused request: {status, result: {code, message, hint, workerId, payload}}. */
    String ERROR = "error";
    /** A client's request to join a game: {gameId}. */
    String GAME_CONNECT = GameMechanicController.EVENT_CONNECT;
    /** A game's statuses, to each of its players: {type, payload} (the GameStatusModelMapper's types). */
    String GAME_STATUS = GameMechanicController.EVENT_STATUS;
    /** A player's request for cards: {eventId, cards} (their count), answered GAME_GET_CLOSED_CARDS. */
    String GAME_CLOSED_CARDS = GameMechanicController.EVENT_CLOSED_CARDS;
    /** The cards dealt to the player: {eventId, cards} (the cards' indices). */
    String GAME_GET_CLOSED_CARDS = GameMechanicController.EVENT_GET_CLOSED_CARDS;
    /** A player's move, {eventId, data: {tag, payload}}, passed as it is to the game's other players. */
    String GAME_MESSAGE = GameMechanicController.EVENT_MESSAGE;
    /** The player leaves its game. */
    String GAME_LEAVE = GameMechanicController.EVENT_LEAVE;

    /** A list request {points, players, rulesSets, limit}, answered under the same name with
     * {list}; the rooms created, changed or deleted later follow as {createdRooms},
     * {updatedRooms}, {deletedRooms} to each client whose last filter they match. */
    String ROOMS_LIST = RoomsRepository.EVENT_ROOMS_LIST;
    /** Creates a room and joins its creator: {player, point, timeoutTime, rulesSet, rules, privateRoom, force}. */
    String ROOM_CREATE = RoomsRepository.EVENT_ROOM_CREATE;
    /** Joins a room: {roomId}. */
    String ROOM_JOIN = RoomsRepository.EVENT_ROOM_JOIN;
    /** Leaves the player's room. */
    String ROOM_LEAVE = RoomsRepository.EVENT_ROOM_LEAVE;
    /** The host's new config of the room: {players, points, timeoutTime, rulesSet, rules, privateRoom}. */
    String ROOM_CONFIG = RoomsRepository.EVENT_ROOM_CONFIG;
    /** The player is ready. */
    String ROOM_READY = RoomsRepository.EVENT_ROOM_READY;
    /** The host starts the game once every player of the room is ready. */
    String ROOM_START = RoomsRepository.EVENT_ROOM_START;
    /** A room's statuses, to each player in it: {type, payload} (the RoomStatusModelMapper's types). */
    String ROOM_STATUS = RoomsRepository.EVENT_ROOM_STATUS;
    /** A chat message: {message} in, {id, playerId, message, creationDate} out to each player of the room. */
    String ROOM_MESSAGE = RoomsRepository.EVENT_ROOM_MESSAGE;

    /** The status of every refused request. */
    int STATUS_REFUSED = 400;
    /** A request for a game that the server does not hold. */
    int CODE_GAME_NOT_FOUND = 404;
    /** A room that is not active (deleted, started or never held): the client's 418. */
    int CODE_ROOM_NOT_ACTIVE = 418;
    /** A room created, without force, by a player who is in one; the payload is that room
     * ({roomId, creationDate, playerHostId, config, users}): the client's 534. */
    int CODE_IN_ROOM = 534;
    /** A start before every player is ready, or by a player who is not the host. */
    int CODE_ROOM_NOT_READY = 409;
}
