/*
 * Serializable group of table cards, each carrying its own position and player, kept in list
 * order.
 */
package com.fennelio.logic.data.models.serializable.table.cards

import com.fennelio.logic.data.models.serializable.table.bribes.CardOnTheTableDto
import kotlinx.serialization.Serializable

@Serializable
data class BribeDto(val cards: List<CardOnTheTableDto>)
