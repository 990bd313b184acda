package timer

enum class TimerMode {
    /**
     * Fires once, after the timer's duration.
     */
    DELAY,
}
