package com.norbenor.app.menu.rooms.data.models.data;

/**
 * The queue a room waits in (ROOM_WAITING).
 */
public class RoomQueueIdEntity {

    public final Long queueId;

    public RoomQueueIdEntity(Long queueId) {
        this.queueId = queueId;
    }

    public Long getQueueId() {
        return queueId;
    }
}
