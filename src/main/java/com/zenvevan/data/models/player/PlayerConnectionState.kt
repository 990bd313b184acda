package com.zenvevan.data.models.player

import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * DISCONNECTING and DELETED have no finish reason, and mapToFinishReason throws for them.
 */
enum class PlayerConnectionState {

    /**
     * Player online & active
     */
    LIVE,

    /**
     * Player answer timeout
     */
    TIMEOUT,

    /**
     * Player connection lost
     */
    LOST_CONNECTION,

    /**
     * Player leave current room
     */
    LEFT,

    /**
     * Technical stage to true disconnect player
     */
    DISCONNECTING,


    /**
     * Technical state of a deleted player
     */
    DELETED;

    /**
     * JsonIgnore keeps these derived flags out of Jackson output.
     */
    @get:JsonIgnore
    val isDeleted: Boolean
        get() = this == DELETED

    @get:JsonIgnore
    val isDisconnecting: Boolean
        get() = this == DISCONNECTING

    @get:JsonIgnore
    val isLeft: Boolean
        get() = this == LEFT

    @get:JsonIgnore
    val isLive: Boolean
        get() = this == LIVE

    @get:JsonIgnore
    val isLostConnection: Boolean
        get() = this == LOST_CONNECTION

    @get:JsonIgnore
    val isTimeOut: Boolean
        get() = this == TIMEOUT
}
