package timeutil

import kotlin.time.Duration
import kotlin.time.DurationUnit

/** A length of time; toFloat() gives it in milliseconds. */
@JvmInline
value class TimeUtils(val duration: Duration) {
    fun plus(other: TimeUtils): TimeUtils = TimeUtils(duration + other.duration)

    fun toFloat(): Float = duration.toDouble(DurationUnit.MILLISECONDS).toFloat()

    companion object {
        fun zero(): TimeUtils = TimeUtils(Duration.ZERO)
    }
}
