/*
 * Orders cards by number, highest first, because it computes b.number minus a.number.
 */
package com.fennelio.logic.data.models.table.cards

import com.zenvevan.data.models.table.cards.GameCard
import java.util.Comparator

object CardNumberComparator : Comparator<GameCard> {
    override fun compare(a: GameCard, b: GameCard) = b.number - a.number
}
