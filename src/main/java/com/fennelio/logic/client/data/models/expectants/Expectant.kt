package com.fennelio.logic.client.data.models.expectants

/**
 * Представитель ожидания.
 *
 * @property isFinished Завершено ли ожидание (true - перестаем ожидать, false - ожидание продолжается).
 */
sealed class Expectant {
    abstract val isFinished: Boolean
    /**
     * Negation of isFinished, for picking out expectations that are still pending.
     */
    val isNotFinished: Boolean get() = !isFinished
}
