/*
 * Table view exposing every hand in full, keyed by string.
 */
package com.fennelio.logic.data.models.scenes

import com.zenvevan.data.models.table.cards.GameCard

interface TableScene {
    val playersCards: Map<String, List<GameCard>>
}
