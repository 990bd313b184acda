/*
 * Turns a socket payload with a type string and raw JSON into a GameStatusModel. The type selects
 * both the class the JSON is parsed into and which model fields are filled. GAME_STARTED payloads
 * also run the user and config mappers, which are held lazily and so are created only when that
 * case first needs them. Types with no payload data produce a model holding just the type, and
 * unknown types are reported and mapped to null.
 */
package com.norbenor.mechanic.custom.data.models.mapper;

import com.norbenor.mechanic.custom.data.models.GamePlayerIdEntity;
import com.norbenor.mechanic.custom.data.models.GameStartedStatusEntity;
import com.norbenor.mechanic.custom.data.models.GameStatusModel;
import com.norbenor.mechanic.custom.data.models.WinnercheckEntity;
import com.norbenor.socketio.data.TypedPayloadEntity;

import app.core.data.mapper.Mapper;
import app.core.json.GsonProvider;
import dagger.Lazy;
import h.l.b.d.e.m.v_2;

public class GameStatusModelMapper extends Mapper<TypedPayloadEntity, GameStatusModel> {

    public final GsonProvider gsonProvider;
    /**
     * Lazy wrappers; get() builds the mapper on first use and returns that same instance
     * afterwards.
     */
    public final Lazy<GameUserInfoModelMapper> gameUserInfoModelMapper;
    public final Lazy<GameConfigModelMapper> gameConfigModelMapper;

    public GameStatusModelMapper(
            GsonProvider gsonProvider,
            Lazy<GameUserInfoModelMapper> gameUserInfoModelMapper,
            Lazy<GameConfigModelMapper> gameConfigModelMapper) {
        this.gsonProvider = gsonProvider;
        this.gameUserInfoModelMapper = gameUserInfoModelMapper;
        this.gameConfigModelMapper = gameConfigModelMapper;
    }

    @Override
    public GameStatusModel mapTo(TypedPayloadEntity model) {
        if (model == null) return null;
        // A null type makes the string switch throw a NullPointerException.
        switch (model.getType()) {
            case "GAME_STARTED": {
                final GameStartedStatusEntity jsonObject = gsonProvider.fromJson(model.getJson(), GameStartedStatusEntity.class);
                // Argument order matches the other cases: type, player id, winner check, creator
                // id, players and config. This is the only case that fills the last three.
                return new GameStatusModel(
                        model.getType(),
                        null,
                        null,
                        jsonObject.getGameCreatorId(),
                        gameUserInfoModelMapper.get().mapToList(jsonObject.getPlayers()),
                        gameConfigModelMapper.get().mapTo(jsonObject.getConfig())
                );
            }
            case "GAME_WAS_DELETED": {
                return new GameStatusModel(model.getType());
            }
            case "GAME_RESTARTED": {
                return new GameStatusModel(model.getType());
            }
            // These three types share one payload shape holding a player id, so they fall through
            // to one branch.
            case "SETPLAYERTURN_TIMEOUT":
            case "USER_DISCONNECTED":
            case "ABSTRACTMESSAGE_TIMEOUT": {
                // Parses through the Gson object directly, while the other cases call fromJson on
                // the provider.
                final GamePlayerIdEntity jsonObject = gsonProvider.getGson().fromJson(model.getJson(), GamePlayerIdEntity.class);
                return new GameStatusModel(
                        model.getType(),
                        jsonObject.getPlayerId(),
                        null, null, null, null
                );
            }
            case "TIMEOUT_ERROR":
            case "RESTARTGAME_TIMEOUT": {
                return new GameStatusModel(model.getType());
            }
            case "WINNERCHECK_TIMEOUT": {
                final WinnercheckEntity jsonObject = gsonProvider.fromJson(model.getJson(), WinnercheckEntity.class);
                return new GameStatusModel(
                        model.getType(),
                        null,
                        jsonObject,
                        null, null, null
                );
            }
            default: {
                // The exception is passed to v_2.r and not thrown, so mapping goes on and callers
                // receive null for unsupported types.
                v_2.r(new RuntimeException("Can't support this status " + model));
                return null;
            }
        }
    }
}
