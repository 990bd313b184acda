/*
 * Checks that RoomStatusModelMapper handles each room status message. The status() helper wraps a
 * type and an optional payload as the server sends them, parses the message with the shared Gson
 * and maps it. One test walks every payload shape: a user, a player id, a queue id, a game id, a
 * bare config, a full room, and a status with no payload.
 */
package com.norbenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norbenor.app.common.data.models.ui.UserModelMapper_Factory;
import com.norbenor.app.menu.rooms.data.models.ui.RoomConfigModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomStatusModel;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomConfigMapper_Factory;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomModelMapper_Factory;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomStatusModelMapper;
import com.norbenor.app.menu.rooms.data.models.ui.mappers.RoomStatusModelMapper_Factory;
import com.norbenor.base.data.entities.models.UserInfoModel;
import com.norbenor.socketio.data.TypedPayloadEntity;

import org.junit.Test;

import java.time.Instant;
import java.util.Collections;
import java.util.Date;

import lib.core.json.GsonProvider;

/**
 * A room status message as the server sends it (type and JSON payload), read with the client's
 * Gson and mapped to its UI model by RoomStatusModelMapper, for each status that carries a payload.
 */
public class RoomStatusMessageTest {

    /**
     * Shared by ROOM_CHANGED and ROOM_CONNECTED. Its timeoutTime of 30 should come out as 30_000
     * in both.
     */
    private static final String CONFIG = "{\"players\":5,\"points\":301,\"timeoutTime\":30,\"rulesSet\":\"classic\",\"privateRoom\":true}";

    private final GsonProvider gson = new GsonProvider();
    /**
     * RoomModelMapper gets its own config and user mappers, apart from the ones passed straight to
     * RoomStatusModelMapper.
     */
    private final RoomStatusModelMapper mapper = RoomStatusModelMapper_Factory.create(
            () -> gson,
            UserModelMapper_Factory.create(),
            RoomModelMapper_Factory.create(RoomConfigMapper_Factory.create(), UserModelMapper_Factory.create()),
            RoomConfigMapper_Factory.create()).get();

    private RoomStatusModel status(String type, String payload) {
        // A null payload drops the key, giving just {"type":...}.
        String message = "{\"type\":\"" + type + "\"" + (payload == null ? "" : ",\"payload\":" + payload) + "}";
        return mapper.mapTo(gson.getGson().fromJson(message, TypedPayloadEntity.class));
    }

    @Test
    public void eachStatusMapsItsPayload() {
        // An empty avatarUrl is mapped to a null avatar, not an empty string, so the expected user
        // is built with null.
        RoomStatusModel connected = status("USER_CONNECTED", "{\"id\":\"u2\",\"name\":\"Bob\",\"avatarUrl\":\"\"}");
        assertEquals(Collections.singletonList(new UserInfoModel("u2", "Bob", null)), connected.getPlayers());
        assertNull(connected.getPlayers().get(0).getAvatarPattern());

        assertEquals("u3", status("USER_DISCONNECTED", "{\"playerId\":\"u3\"}").getPlayerId());
        assertEquals("u1", status("USER_NEW_HOST_ID", "{\"playerId\":\"u1\"}").getPlayerId());
        // queueId comes back as a Long, so the expected value is boxed to match equals().
        assertEquals(Long.valueOf(7), status("ROOM_WAITING", "{\"queueId\":7}").getQueueId());
        assertEquals("g9", status("ROOM_PREPARED", "{\"gameId\":\"g9\"}").getGameId());

        // For ROOM_CHANGED the payload is the config object itself, not a wrapper holding one.
        RoomConfigModel config = status("ROOM_CHANGED", CONFIG).getConfig();
        assertEquals(5, config.getPlayers());
        assertEquals(301, config.getPoints());
        assertEquals("classic", config.getRulesSet());
        assertEquals(30_000, config.getTimeoutTime());
        assertEquals(true, config.isPrivateRoom());

        // The room payload nests CONFIG and a users array. Its creationDate is ISO text with
        // milliseconds.
        RoomStatusModel room = status("ROOM_CONNECTED", "{\"roomId\":\"r1\",\"creationDate\":\"2026-12-15T10:00:00.000Z\","
                + "\"playerHostId\":\"u1\",\"config\":" + CONFIG + ",\"users\":[{\"id\":\"u1\",\"name\":\"Ann\",\"avatarUrl\":\"a.png\"}]}");
        assertEquals("ROOM_CONNECTED", room.getStatus());
        assertEquals("r1", room.getRoomId());
        // The text is parsed into a java.util.Date, and the zero milliseconds make it equal the
        // instant without them.
        assertEquals(Date.from(Instant.parse("2026-12-15T10:00:00Z")), room.getCreationDate());
        // The payload's playerHostId is read through getPlayerId().
        assertEquals("u1", room.getPlayerId());
        assertEquals(Collections.singletonList(new UserInfoModel("u1", "Ann", "a.png")), room.getPlayers());
        assertEquals(30_000, room.getConfig().getTimeoutTime());

        // Without a payload only the status is set, and the config and player id stay null.
        RoomStatusModel deleted = status("ROOM_DELETED", null);
        assertEquals("ROOM_DELETED", deleted.getStatus());
        assertNull(deleted.getConfig());
        assertNull(deleted.getPlayerId());
    }
}
