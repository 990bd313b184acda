/*
 * Checks that GameStatusModelMapper handles each game status message. The status() helper builds
 * the raw message text, reads it into a TypedPayloadEntity with the same Gson that the mapper
 * gets, and maps it. Each status with a payload is checked field by field. A started game's model
 * is then passed to TableInfoModelMapper. Statuses without a payload, and an unknown type, are
 * checked at the end.
 */
package com.norbenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.mechanic.custom.data.models.GameStatusModel;
import com.norbenor.mechanic.custom.data.models.WinnercheckEntity;
import com.norbenor.mechanic.custom.data.models.mapper.GameConfigModelMapper_Factory;
import com.norbenor.mechanic.custom.data.models.mapper.GameStatusModelMapper;
import com.norbenor.mechanic.custom.data.models.mapper.GameStatusModelMapper_Factory;
import com.norbenor.mechanic.custom.data.models.mapper.GameUserInfoModelMapper_Factory;
import com.norbenor.mechanic.custom.data.models.mapper.TableInfoModelMapper_Factory;
import com.norbenor.mechanic.fennelio.data.models.events.TableInfoEventModel;
import com.norbenor.socketio.data.TypedPayloadEntity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import app.core.json.GsonProvider;

/**
 * A game status message as the server sends it (type and JSON payload), read with the client's
 * Gson and mapped to its model by GameStatusModelMapper, for each status that carries a payload;
 * a started game's status gives the table info (TableInfoModelMapper).
 */
public class GameStatusMessageTest {

    private final GsonProvider gson = new GsonProvider();
    /**
     * The generated factory takes providers; the lambda always returns the single GsonProvider, so
     * parsing in status() and inside the mapper use one Gson.
     */
    private final GameStatusModelMapper mapper = GameStatusModelMapper_Factory.create(
            () -> gson, GameUserInfoModelMapper_Factory.create(), GameConfigModelMapper_Factory.create()).get();

    private GameStatusModel status(String type, String payload) {
        // A null payload leaves the key out entirely: status("GAME_RESTARTED", null) reads
        // {"type":"GAME_RESTARTED"}.
        String message = "{\"type\":\"" + type + "\"" + (payload == null ? "" : ",\"payload\":" + payload) + "}";
        return mapper.mapTo(gson.getGson().fromJson(message, TypedPayloadEntity.class));
    }

    @Test
    public void eachStatusMapsItsPayload() {
        GameStatusModel started = status("GAME_STARTED", "{\"gameCreatorId\":\"u1\",\"players\":["
                + "{\"id\":\"u1\",\"name\":\"Ann\",\"avatarUrl\":\"a.png\"},{\"id\":\"u2\",\"name\":\"Bob\",\"avatarUrl\":\"b.png\"}],"
                + "\"config\":{\"players\":2,\"points\":301,\"timeoutTime\":20,\"rulesSet\":\"classic\"}}");
        assertEquals("u1", started.getGameCreatorId());
        assertEquals(Arrays.asList(new GameUserInfo("u1", "Ann", "a.png"), new GameUserInfo("u2", "Bob", "b.png")),
                started.getGameUserInfos());
        assertEquals(2, started.getGameConfigModel().players);
        assertEquals(301, started.getGameConfigModel().points);
        // The payload's timeoutTime 20 comes out as 20_000, a factor of 1000. TableInfoEventModel
        // keeps that converted value too.
        assertEquals(20_000, started.getGameConfigModel().timeoutTime);
        assertEquals("classic", started.getGameConfigModel().rulesSet);
        // Built from the mapped model rather than the raw payload, so points, players and timeout
        // must survive both mappers.
        TableInfoEventModel tableInfo = TableInfoModelMapper_Factory.create().get().mapTo(started);
        assertEquals(301, tableInfo.gamePointMode);
        assertEquals(2, tableInfo.gamePlayersMode);
        assertEquals(20_000, tableInfo.timeoutTime);

        // These three statuses share the same {"playerId":...} payload shape, so one loop covers
        // them. The status string is kept as it was sent.
        for (String timeout : new String[]{"SETPLAYERTURN_TIMEOUT", "USER_DISCONNECTED", "ABSTRACTMESSAGE_TIMEOUT"}) {
            GameStatusModel model = status(timeout, "{\"playerId\":\"u2\"}");
            assertEquals(timeout, model.getStatus());
            assertEquals("u2", model.getPlayerId());
        }

        // In result, the "timeout" key becomes getTimeout(). Each other key becomes a winner whose
        // playerId is the key and whose idFromPlayers is its list.
        WinnercheckEntity check = status("WINNERCHECK_TIMEOUT",
                "{\"tag\":\"party\",\"result\":{\"u1\":[\"u1\",\"u2\"],\"timeout\":[\"u3\"]}}").getWinnercheckEntity();
        assertEquals("party", check.getTag());
        assertEquals(Collections.singletonList("u3"), check.getResult().getTimeout());
        assertEquals("u1", check.getResult().getWinners().get(0).playerId);
        assertEquals(Arrays.asList("u1", "u2"), check.getResult().getWinners().get(0).idFromPlayers);

        assertEquals("GAME_RESTARTED", status("GAME_RESTARTED", null).getStatus());
        // An unknown type maps to null instead of throwing.
        assertNull(status("NO_SUCH_STATUS", null));
    }

    @Test
    public void winnerCheckTimeoutIsNoWinner() {
        // Two player keys and one "timeout" key give two winners, so the timeout list is not
        // counted as a winner.
        WinnercheckEntity check = status("WINNERCHECK_TIMEOUT",
                "{\"tag\":\"party\",\"result\":{\"u1\":[\"u1\"],\"u2\":[\"u2\"],\"timeout\":[\"u3\"]}}").getWinnercheckEntity();
        assertEquals(2, check.getResult().getWinners().size());
    }
}
