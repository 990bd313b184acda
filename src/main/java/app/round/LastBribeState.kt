/*
 * Holds a bribe's cards, who put its first card and who got it.
 */
package app.round

import app.table2.CardOnTable

data class LastBribeState(
    val whoPutFirstCardPlayerId: String,
    val whoGotBribePlayerId: String,
    val cards: List<CardOnTable>
)
