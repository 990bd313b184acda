/*
 * Turns a typed socket payload into a room status model: the payload's type picks which class its
 * JSON body is parsed into with Gson, and the parsed value fills one field of the result.
 * Dependencies are held as Dagger Lazy wrappers, so each one is created only when a case first
 * needs it. ROOM_CONNECTED hands off to RoomModelMapper and returns that full model; every other
 * type builds a sparse model with the status plus at most one filled field.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import com.norbenor.app.common.data.models.data.sockets.UserEntity;
import com.norbenor.app.common.data.models.ui.UserModelMapper;
import com.norbenor.app.menu.rooms.data.models.data.RoomConfigEntity;
import com.norbenor.app.menu.rooms.data.models.data.RoomEntity;
import com.norbenor.app.menu.rooms.data.models.data.RoomGameIdEntity;
import com.norbenor.app.menu.rooms.data.models.data.RoomPlayerIdEntity;
import com.norbenor.app.menu.rooms.data.models.data.RoomQueueIdEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomConfigModel;
import com.norbenor.app.menu.rooms.data.models.ui.RoomStatusModel;
import com.norbenor.socketio.data.TypedPayloadEntity;

import lib.core.json.GsonProvider;
import lib.core.data.mappers.Mapper;
import lib.support.utils.services.common.errors.Errors;

import java.util.Collections;
import java.util.List;

import dagger.Lazy;

public class RoomStatusModelMapper extends Mapper<TypedPayloadEntity, RoomStatusModel> {

    /**
     * Lazy.get resolves the dependency on first use and returns that same value afterwards, so a
     * mapper that only sees ID-only events never builds the user or config mappers.
     */
    public final Lazy<GsonProvider> gsonProvider;
    public final Lazy<UserModelMapper> userModelMapper;
    public final Lazy<RoomModelMapper> roomModelMapper;
    public final Lazy<RoomConfigMapper> roomConfigMapper;

    public RoomStatusModelMapper(Lazy<GsonProvider> gsonProvider,
                                 Lazy<UserModelMapper> userModelMapper,
                                 Lazy<RoomModelMapper> roomModelMapper,
                                 Lazy<RoomConfigMapper> roomConfigMapper) {
        this.gsonProvider = gsonProvider;
        this.userModelMapper = userModelMapper;
        this.roomModelMapper = roomModelMapper;
        this.roomConfigMapper = roomConfigMapper;
    }

    @Override
    public RoomStatusModel mapTo(TypedPayloadEntity entity) {
        // A null payload gives null before its type is read.
        if (entity == null) {
            return null;
        }

        String status = entity.getType();
        RoomConfigModel config = null;
        String playerId = null;
        List users = null;
        Long queueId = null;
        String gameId = null;

        // A switch on a String throws NullPointerException when the type is null, so every
        // non-null payload must carry a type.
        switch (status) {
            case "USER_CONNECTED":
                UserModelMapper userMapper = userModelMapper.get();
                // The body is parsed as a single user, and singletonList wraps the mapped user in
                // an immutable one-element list.
                UserEntity userEntity = gsonProvider.get().getGson().fromJson(entity.getJson(), UserEntity.class);
                users = Collections.singletonList(userMapper.mapTo(userEntity));
                break;
            case "USER_DISCONNECTED":
            // A disconnect and a host change both carry just a player id, which lands in the
            // player id field of the result.
            case "USER_NEW_HOST_ID":
                RoomPlayerIdEntity playerIdEntity = gsonProvider.get().getGson().fromJson(entity.getJson(), RoomPlayerIdEntity.class);
                playerId = playerIdEntity.getPlayerId();
                break;
            case "ROOM_CHANGED":
                RoomConfigMapper configMapper = roomConfigMapper.get();
                RoomConfigEntity configEntity = gsonProvider.get().getGson().fromJson(entity.getJson(), RoomConfigEntity.class);
                // The config mapper returns null for a null parsed config, so config stays null in
                // that case.
                config = configMapper.mapTo(configEntity);
                break;
            case "ROOM_WAITING":
                RoomQueueIdEntity queueIdEntity = gsonProvider.get().getGson().fromJson(entity.getJson(), RoomQueueIdEntity.class);
                queueId = queueIdEntity.getQueueId();
                break;
            case "ROOM_CONNECTED":
                RoomEntity roomEntity = gsonProvider.get().getGson().fromJson(entity.getJson(), RoomEntity.class);
                // Returns early: this result comes from RoomModelMapper with room id, creation
                // date, users and host id set, not the sparse model built at the end.
                return roomModelMapper.get().mapTo(roomEntity);
            case "ROOM_DELETED":
            case "USER_HOST_PING":
                // These types have no body to parse, so the result holds only the status.
                break;
            case "ROOM_PREPARED":
                RoomGameIdEntity gameIdEntity = gsonProvider.get().getGson().fromJson(entity.getJson(), RoomGameIdEntity.class);
                gameId = gameIdEntity.getGameId();
                break;
            default:
                // Unknown statuses are reported and still mapped without payload
                Errors.report(new RuntimeException("Can't support this status " + entity));
                break;
        }

        // Room id and creation date are always null here, and only the field set by the matching
        // case is non-null. Example: type ROOM_WAITING with a body whose queue id parses to 7
        // gives status ROOM_WAITING, queueId 7 and nulls in every other field.
        return new RoomStatusModel(status, null, queueId, null, config,
                users, playerId, gameId);
    }
}
