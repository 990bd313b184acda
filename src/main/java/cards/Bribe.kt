/*
 * Wraps a list of table cards as a single bribe value.
 */
package cards

import app.table2.CardOnTable

data class Bribe(
    val cards: List<CardOnTable>
)
