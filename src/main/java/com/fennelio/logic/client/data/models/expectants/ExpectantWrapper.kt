package com.fennelio.logic.client.data.models.expectants

import game.mechanic.logic.data.models.actions.MechanicAction

/**
 * Обертка над запросом, предполагающим действия со стороны пользователя.
 *
 * @property action Запрос к пользователю.
 * @property isFinished Завершено ли ожидание (true - перестаем ожидать, false - ожидание продолжается).
 */
data class ExpectantWrapper<T : MechanicAction>(
    val action: T,
    val isFinished: Boolean = false
) {
    /**
     * Negation of isFinished. Because isFinished defaults to false, a new wrapper counts as
     * pending.
     */
    val isNotFinished: Boolean get() = !isFinished
}
