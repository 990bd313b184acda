package server;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in game server's lobby (part of the GameServer stand-in): rooms in memory, the list
 * by filter with its later changes, joining and leaving, the host's config, ready and start, and
 * the chat of a room. A player is a connection: its id is the connection's session id, its name
 * "Player" and the id's first letters. Names and codes are in ServerEvents.
 */
public class Rooms {
    static class Room {
        final String id = UUID.randomUUID().toString();
        final String creationDate = Instant.now().toString();
        String hostId;
        Map<String, Object> config;
        final Map<String, SocketIOClient> players = new LinkedHashMap<>();
        final Set<String> ready = ConcurrentHashMap.newKeySet();
    }

    private final GameServer gameServer;
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** Each lobby client's last list request. */
    private final Map<SocketIOClient, Map<?, ?>> filters = new ConcurrentHashMap<>();

    public Rooms(GameServer gameServer, SocketIOServer server) {
        this.gameServer = gameServer;
        server.addEventListener(ServerEvents.ROOMS_LIST, Map.class, (client, filter, ack) -> {
            filters.put(client, filter);
            List<Object> list = new ArrayList<>();
            for (Room room : rooms.values()) {
                if (matches(filter, room)) {
                    list.add(lobbyRoom(room));
                }
            }
            Object limit = filter.get("limit");
            if (limit instanceof Number && list.size() > ((Number) limit).intValue()) {
                list = list.subList(0, ((Number) limit).intValue());
            }
            client.sendEvent(ServerEvents.ROOMS_LIST, Map.of("list", list));
        });
        server.addEventListener(ServerEvents.ROOM_CREATE, Map.class, (client, request, ack) -> {
            Room current = roomOf(client);
            if (current != null && !Boolean.TRUE.equals(request.get("force"))) {
                gameServer.refuse(client, ServerEvents.CODE_IN_ROOM, "Player is in a room", "roomId", roomEntity(current));
                return;
            }
            leave(client);
            Room room = new Room();
            room.hostId = playerId(client);
            room.config = new HashMap<>();
            room.config.put("players", request.get("player"));
            room.config.put("points", request.get("point"));
            room.config.put("timeoutTime", request.get("timeoutTime"));
            room.config.put("rulesSet", request.get("rulesSet"));
            room.config.put("rules", request.get("rules"));
            room.config.put("privateRoom", request.get("privateRoom"));
            room.players.put(room.hostId, client);
            rooms.put(room.id, room);
            status(client, "ROOM_CONNECTED", roomEntity(room));
            lobbyChange("createdRooms", room, lobbyRoom(room));
        });
        server.addEventListener(ServerEvents.ROOM_JOIN, Map.class, (client, request, ack) -> {
            Room room = rooms.get(String.valueOf(request.get("roomId")));
            if (room == null) {
                gameServer.refuse(client, ServerEvents.CODE_ROOM_NOT_ACTIVE, "Room is not active", "roomId", request);
                return;
            }
            if (room.players.containsKey(playerId(client))) {
                status(client, "ROOM_CONNECTED", roomEntity(room));
                return;
            }
            leave(client);
            for (SocketIOClient other : room.players.values()) {
                status(other, "USER_CONNECTED", user(playerId(client)));
            }
            room.players.put(playerId(client), client);
            status(client, "ROOM_CONNECTED", roomEntity(room));
            lobbyChange("updatedRooms", room, lobbyRoom(room));
        });
        server.addEventListener(ServerEvents.ROOM_LEAVE, Map.class, (client, request, ack) -> leave(client));
        server.addEventListener(ServerEvents.ROOM_CONFIG, Map.class, (client, config, ack) -> {
            Room room = roomOf(client);
            if (room == null || !room.hostId.equals(playerId(client))) {
                gameServer.refuse(client, ServerEvents.CODE_ROOM_NOT_ACTIVE, "Room is not active", "config", config);
                return;
            }
            room.config = new HashMap<>(config);
            room.ready.clear();
            for (SocketIOClient player : room.players.values()) {
                status(player, "ROOM_CHANGED", room.config);
            }
            lobbyChange("updatedRooms", room, lobbyRoom(room));
        });
        server.addEventListener(ServerEvents.ROOM_READY, Map.class, (client, request, ack) -> {
            Room room = roomOf(client);
            if (room != null) {
                room.ready.add(playerId(client));
            }
        });
        server.addEventListener(ServerEvents.ROOM_START, Map.class, (client, request, ack) -> {
            Room room = roomOf(client);
            if (room == null) {
                gameServer.refuse(client, ServerEvents.CODE_ROOM_NOT_ACTIVE, "Room is not active", "roomId", Map.of());
                return;
            }
            if (!room.hostId.equals(playerId(client)) || room.players.size() < 2
                    || !room.ready.containsAll(room.players.keySet())) {
                gameServer.refuse(client, ServerEvents.CODE_ROOM_NOT_READY, "Players are not ready", "roomId",
                        Map.of("roomId", room.id));
                return;
            }
            String gameId = UUID.randomUUID().toString();
            gameServer.games.put(gameId, room.config);
            rooms.remove(room.id);
            for (SocketIOClient player : room.players.values()) {
                status(player, "ROOM_PREPARED", Map.of("gameId", gameId));
            }
            lobbyChange("deletedRooms", room, room.id);
        });
        server.addEventListener(ServerEvents.ROOM_MESSAGE, Map.class, (client, request, ack) -> {
            Room room = roomOf(client);
            if (room == null) {
                gameServer.refuse(client, ServerEvents.CODE_ROOM_NOT_ACTIVE, "Room is not active", "message", request);
                return;
            }
            Map<String, Object> message = Map.of("id", UUID.randomUUID().toString(), "playerId", playerId(client),
                    "message", request.get("message"), "creationDate", Instant.now().toString());
            for (SocketIOClient player : room.players.values()) {
                player.sendEvent(ServerEvents.ROOM_MESSAGE, message);
            }
        });
        server.addDisconnectListener(client -> {
            filters.remove(client);
            leave(client);
        });
    }

    static String playerId(SocketIOClient client) {
        return client.getSessionId().toString();
    }

    static Map<String, Object> user(String playerId) {
        return Map.of("id", playerId, "name", "Player " + playerId.substring(0, 4), "avatarUrl", "");
    }

    private Room roomOf(SocketIOClient client) {
        for (Room room : rooms.values()) {
            if (room.players.containsKey(playerId(client))) {
                return room;
            }
        }
        return null;
    }

    /** The player leaves its room: the others learn it, and of a new host; an empty room is deleted. */
    private void leave(SocketIOClient client) {
        Room room = roomOf(client);
        if (room == null) {
            return;
        }
        String playerId = playerId(client);
        room.players.remove(playerId);
        room.ready.remove(playerId);
        if (room.players.isEmpty()) {
            rooms.remove(room.id);
            lobbyChange("deletedRooms", room, room.id);
            return;
        }
        boolean newHost = room.hostId.equals(playerId);
        if (newHost) {
            room.hostId = room.players.keySet().iterator().next();
        }
        for (SocketIOClient other : room.players.values()) {
            status(other, "USER_DISCONNECTED", Map.of("playerId", playerId));
            if (newHost) {
                status(other, "USER_NEW_HOST_ID", Map.of("playerId", room.hostId));
            }
        }
        lobbyChange("updatedRooms", room, lobbyRoom(room));
    }

    private static void status(SocketIOClient client, String type, Object payload) {
        client.sendEvent(ServerEvents.ROOM_STATUS, Map.of("type", type, "payload", payload));
    }

    /** A change of the list, to each lobby client whose filter the room matches (a deletion to all). */
    private void lobbyChange(String kind, Room room, Object item) {
        filters.forEach((client, filter) -> {
            if (kind.equals("deletedRooms") || matches(filter, room)) {
                client.sendEvent(ServerEvents.ROOMS_LIST, Map.of(kind, List.of(item)));
            }
        });
    }

    /** A public room whose points, players and rules set are in the filter's (an absent list takes any). */
    private static boolean matches(Map<?, ?> filter, Room room) {
        return !Boolean.TRUE.equals(room.config.get("privateRoom"))
                && allows(filter.get("points"), room.config.get("points"))
                && allows(filter.get("players"), room.config.get("players"))
                && allows(filter.get("rulesSets"), room.config.get("rulesSet"));
    }

    private static boolean allows(Object values, Object value) {
        return !(values instanceof List) || ((List<?>) values).isEmpty() || ((List<?>) values).contains(value);
    }

    private static Map<String, Object> roomEntity(Room room) {
        Map<String, Object> entity = new HashMap<>();
        entity.put("roomId", room.id);
        entity.put("creationDate", room.creationDate);
        entity.put("playerHostId", room.hostId);
        entity.put("config", room.config);
        entity.put("users", users(room));
        return entity;
    }

    private static Map<String, Object> lobbyRoom(Room room) {
        return Map.of("rid", room.id, "dateCreation", room.creationDate, "players", users(room), "config", room.config);
    }

    private static List<Object> users(Room room) {
        List<Object> users = new ArrayList<>();
        room.players.keySet().forEach(id -> users.add(user(id)));
        return users;
    }
}
