/*
 * Holds one trick's cards as a list of table cards.
 */
package com.fennelio.logic.data.models.table.cards

import com.fennelio.logic.data.models.table.bribes.CardOnTheTable

data class Bribe(val cards: List<CardOnTheTable>)
