package com.fennelio.logic.data.models.scenes

import androidx.annotation.Keep

/**
 * Поддержка очерёдности хода для сцен и действий
 * [playerTurnIds] - список ID игроков, [playerTurnId] - последний из них
 */
@Keep
interface PlayerTurnSupport {
    val playerTurnIds: List<String>
    /**
     * Takes the last entry; an empty list throws NoSuchElementException here.
     */
    val playerTurnId: String
        get() = playerTurnIds.last()
}
