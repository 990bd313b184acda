/*
 * Every observe method maps one socket event's JSON through Gson into an entity and then through a
 * mapper into a model. Every request method goes through emit, which serialises its payload and
 * sends it only when the returned Completable is subscribed, once per subscription. The mappers
 * are built once in the constructor and share one config mapper and one user mapper. The connected
 * set changes only through setConnected, which is also deferred to subscription.
 */
package app.rooms;

import com.norbenor.app.common.data.models.ui.UserModelMapper;
import com.norbenor.app.common.data.models.ui.settings.RoomsFilterModel;
import com.norbenor.app.menu.rooms.data.models.data.GetRoomsListEntity;
import com.norbenor.app.menu.rooms.data.models.data.RoomConfigEntity;
import com.norbenor.app.menu.rooms.data.models.data.RoomCreateConfigEntity;
import com.norbenor.app.menu.rooms.data.models.data.RoomMessageEntity;
import com.norbenor.app.menu.rooms.data.models.data.RoomsListEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomMessageModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomStatusModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomsListModel;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.ChatRoomMessageModelMapper;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.LobbyRoomModelMapper;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomConfigMapper;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomListMapper;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomModelMapper;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomStatusModelMapper;
import com.norbenor.mechanic.custom.data.models.GameReconnectEntity;
import com.norbenor.socketio.data.TypedPayloadEntity;
import com.norbenor.socketio.provider.sockets.SocketsProvider;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import lib.core.json.GsonProvider;

import org.json.JSONObject;

/**
 * The lobby and the room over the socket: the rooms list by filter and its later changes, a
 * room's statuses and chat, and the player's requests (create, join, leave, config, ready, start,
 * message), each sent once the socket is ready. The event names are the client's own choice, made
 * here (the stand-in server's ServerEvents uses them). The ids of rooms and games the player is
 * connected to are kept for the session.
 */
public class RoomsRepository {
    /**
     * rooms.list is both the request that requestRooms sends and the reply that observeRooms
     * reads.
     */
    public static final String EVENT_ROOMS_LIST = "rooms.list";
    public static final String EVENT_ROOM_CREATE = "room.create";
    public static final String EVENT_ROOM_JOIN = "room.join";
    public static final String EVENT_ROOM_LEAVE = "room.leave";
    public static final String EVENT_ROOM_CONFIG = "room.config";
    public static final String EVENT_ROOM_READY = "room.ready";
    public static final String EVENT_ROOM_START = "room.start";
    public static final String EVENT_ROOM_STATUS = "room.status";
    /**
     * room.message is both sent by sendMessage and read by observeMessages.
     */
    public static final String EVENT_ROOM_MESSAGE = "room.message";
    /** The room the player is still in after a new connection: {roomId}. */
    public static final String EVENT_ROOM_RECONNECT = "room.reconnect";
    /** The game the player is still in after a new connection: {gameId, status}. */
    public static final String EVENT_GAME_RECONNECT = "game.onreconnect";

    public final SocketsProvider sockets;
    public final GsonProvider gsonProvider;
    public final RoomListMapper roomListMapper;
    public final RoomStatusModelMapper roomStatusMapper;
    public final ChatRoomMessageModelMapper messageMapper = new ChatRoomMessageModelMapper();
    /**
     * A concurrent key set, so setConnected may add or remove ids from any thread; adding an id
     * twice leaves one entry.
     */
    public final Set<String> connected = ConcurrentHashMap.newKeySet();

    public RoomsRepository(SocketsProvider sockets, GsonProvider gsonProvider) {
        this.sockets = sockets;
        this.gsonProvider = gsonProvider;
        // The config and user mappers are shared by the room, lobby and status mappers, so each is
        // built once.
        RoomConfigMapper configMapper = new RoomConfigMapper();
        UserModelMapper userMapper = new UserModelMapper();
        RoomModelMapper roomMapper = new RoomModelMapper(configMapper, userMapper);
        roomListMapper = new RoomListMapper(new LobbyRoomModelMapper(configMapper, userMapper));
        // The status mapper takes suppliers, but each one returns an instance already built above.
        roomStatusMapper = new RoomStatusModelMapper(() -> gsonProvider, () -> userMapper, () -> roomMapper, () -> configMapper);
    }

    public Flowable<RoomsListModel> observeRooms() {
        // An exception thrown while parsing or mapping an event ends this Flowable with that
        // error, so later list events are not delivered to that subscriber.
        return sockets.on(EVENT_ROOMS_LIST)
                .map(event -> roomListMapper.mapTo(gsonProvider.fromJson(event.getJson(), RoomsListEntity.class)));
    }

    public Completable requestRooms(RoomsFilterModel filter, int count) {
        // The filter's points, players and rules set modes go into the request with count, which
        // is passed on unchanged.
        return emit(EVENT_ROOMS_LIST, new GetRoomsListEntity(filter.getPointsConfigModel().getModes(),
                filter.getPlayersFilterGame().getModes(), filter.getRulesSetConfigModel().getModes(), count));
    }

    public Flowable<String> observeReconnectRoomId() {
        // org.json's getString throws when roomId is absent, which ends the stream with an error.
        return sockets.on(EVENT_ROOM_RECONNECT).map(event -> event.getJsonObject().getString("roomId"));
    }

    public Flowable<GameReconnectEntity> observeGameReconnect() {
        return sockets.on(EVENT_GAME_RECONNECT).map(event -> gsonProvider.fromJson(event.getJson(), GameReconnectEntity.class));
    }

    /**
     * Nothing changes until the Completable is subscribed; removing an id that is not in the set,
     * or adding one already there, leaves the set as it was.
     */
    public Completable setConnected(String id, boolean isConnected) {
        return Completable.fromAction(() -> {
            if (isConnected) {
                connected.add(id);
            } else {
                connected.remove(id);
            }
        });
    }

    public Flowable<RoomStatusModel> observeRoomStatus() {
        // The event is read as a type and a payload, and the status mapper picks the model from
        // the type.
        return sockets.on(EVENT_ROOM_STATUS)
                .map(event -> roomStatusMapper.mapTo(gsonProvider.fromJson(event.getJson(), TypedPayloadEntity.class)));
    }

    public Flowable<RoomMessageModel> observeMessages() {
        return sockets.on(EVENT_ROOM_MESSAGE)
                .map(event -> messageMapper.mapTo(gsonProvider.fromJson(event.getJson(), RoomMessageEntity.class)));
    }

    public Completable createRoom(RoomCreateConfigEntity config) {
        return emit(EVENT_ROOM_CREATE, config);
    }

    public Completable joinRoom(String roomId) {
        // Map.of throws NullPointerException on a null roomId, and it runs when joinRoom is
        // called, not when the Completable is subscribed.
        return emit(EVENT_ROOM_JOIN, Map.of("roomId", roomId));
    }

    public Completable leaveRoom() {
        // The empty map reaches the socket as an empty JSON object.
        return emit(EVENT_ROOM_LEAVE, Map.of());
    }

    public Completable updateConfig(RoomConfigEntity config) {
        return emit(EVENT_ROOM_CONFIG, config);
    }

    public Completable setReady() {
        return emit(EVENT_ROOM_READY, Map.of());
    }

    public Completable startGame() {
        return emit(EVENT_ROOM_START, Map.of());
    }

    public Completable sendMessage(String message) {
        // As in joinRoom, a null message throws at the call, before any send.
        return emit(EVENT_ROOM_MESSAGE, Map.of("message", message));
    }

    /**
     * The payload is turned into a Gson string and then a JSONObject; defer makes an exception
     * from either step arrive as the Completable's error.
     */
    private Completable emit(String event, Object data) {
        return Completable.defer(() -> sockets.emitOnReady(event, new JSONObject(gsonProvider.getGson().toJson(data))));
    }
}
