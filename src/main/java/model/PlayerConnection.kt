/*
 * Tracks one player's connection state, the time it last changed and the not-live time recorded so
 * far, and derives a connection quality score from them. The factory methods build the next value
 * on each state change. Only toLive adds the time since the last change to the record, while
 * withState keeps the record and resets the change time.
 */
package model

import timeutil.TimeUtils
import timing.Clock
import timing.Timestamp
import timing.timeSince

data class PlayerConnection(
    val state: PlayerConnectionState,
    val connectionChangedTime: Timestamp = Clock.now(),
    val notLiveDurationRecord: TimeUtils = TimeUtils.zero()
) {
    val timeSinceChange: TimeUtils
        get() = Clock.now().timeSince(connectionChangedTime)

    val effectiveNotLiveDuration: TimeUtils
        get() = if (state.isLive) {
            notLiveDurationRecord
        } else {
            notLiveDurationRecord.plus(timeSinceChange)
        }

    fun getConnectionQuality(gameDuration: TimeUtils): Int =
        100 - getLostPercent(gameDuration)

    // Share of the game duration spent not live, in percent
    fun getLostPercent(gameDuration: TimeUtils): Int {
        // Example: if toFloat gives 200 for gameDuration and 50 for not-live time, scale is 2,
        // ratio 25, lost 25 and quality 75, which isReliable accepts.
        val scale = gameDuration.toFloat() / 100f
        val ratio = effectiveNotLiveDuration.toFloat() / scale
        return Math.rint(ratio.toDouble()).toFloat().toInt()
    }

    fun isReliable(gameDuration: TimeUtils): Boolean =
        getConnectionQuality(gameDuration) >= 75

    companion object PlayerConnectionFactory {
        fun withState(
            connection: PlayerConnection?,
            state: PlayerConnectionState
        ): PlayerConnection {
            return connection?.copy(
                state = state,
                connectionChangedTime = Clock.now()
            ) ?: PlayerConnection(
                state,
                Clock.now()
            )
        }

        fun toLive(
            connection: PlayerConnection?
        ): PlayerConnection {
            return connection?.copy(
                state = PlayerConnectionState.LIVE,
                connectionChangedTime = Clock.now(),
                notLiveDurationRecord = connection.notLiveDurationRecord.plus(
                    connection.timeSinceChange
                )
            ) ?: PlayerConnection(
                PlayerConnectionState.LIVE,
                Clock.now()
            )
        }
    }
}
