/*
 * Deals cards by copying the last or first count cards, then removing them from the list.
 */
package com.fennelio.logic.data.models.table.cards

import com.zenvevan.data.models.table.cards.GameCard

fun MutableList<GameCard>.dealCardsBottom(count: Int) = takeLast(count).toList().also { removeAll(it) }

fun MutableList<GameCard>.dealCardsTop(count: Int) = take(count).toList().also { removeAll(it) }
