package timing

import timeutil.TimeUtils

/** A point in time, as kotlinx-datetime gives it. */
typealias Timestamp = kotlinx.datetime.Instant

object Clock {
    fun now(): Timestamp = kotlinx.datetime.Clock.System.now()
}

/** The time from [earlier] to this point. */
fun Timestamp.timeSince(earlier: Timestamp): TimeUtils = TimeUtils(this - earlier)
