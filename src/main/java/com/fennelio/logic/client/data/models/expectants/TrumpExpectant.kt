/*
 * Wraps the trump suit together with a finished flag as a value type.
 */
package com.fennelio.logic.client.data.models.expectants

import com.zenvevan.data.models.table.cards.Suit

data class TrumpExpectant(
    val suit: Suit,
    override val isFinished: Boolean
) : Expectant()
