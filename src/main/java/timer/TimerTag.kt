package timer

/**
 * Names one running timer; a timer started again under an equal tag is the same timer.
 */
interface TimerTag
