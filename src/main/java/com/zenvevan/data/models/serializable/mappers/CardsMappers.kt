/*
 * Cards map to their integer index; a PlayerGameCard uses its gameCard's index, and an Int
 * rebuilds only a GameCard.
 */
package com.zenvevan.data.models.serializable.mappers

import com.zenvevan.data.models.table.cards.GameCard
import com.zenvevan.data.models.table.cards.PlayerGameCard

fun GameCard.mapToDto() = this.index
fun PlayerGameCard.mapToDto() = gameCard.index

fun Int.mapFromDto() = GameCard(this)
