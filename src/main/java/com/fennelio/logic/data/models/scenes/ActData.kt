package com.fennelio.logic.data.models.scenes

/**
 * Интерфейс для типизирования действий игрока
 */
sealed interface ActData {
    /**
     * Fixed tag naming the kind of action; each subtype returns its own constant.
     */
    val actId: String
}
