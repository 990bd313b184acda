/*
 * Looks at the hands of all players other than the current player and, when one is set, the
 * partner, and returns true if any hand's first component is false.
 */
package com.fennelio.logic.data.models.rules.rule.builder.cards.released

import com.fennelio.logic.data.models.player.FennelioPlayer
import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController

import h.b.a.g.a.e.b.a

class SomeOfPlayersHasTrumpCardsRule private constructor(
    private val currentPlayerId: String,
    private val players: List<FennelioPlayer>,
    private val partnerPlayerId: String?
) : CheckRule {
    override fun <R> validate(controller: ResultController<R>): Boolean {
        return players
            .filter { player -> player.playerId != currentPlayerId }
            .filter { player -> partnerPlayerId == null || partnerPlayerId != player.playerId }
            .map { player -> player.hand }
            .map { hand -> hand.component1() }
            .find { !it }
            ?.let { true } ?: false
    }

    companion object {
        @JvmStatic
        fun create(gameInfoProvider: a): SomeOfPlayersHasTrumpCardsRule {
            return SomeOfPlayersHasTrumpCardsRule(
                gameInfoProvider.j_2,
                gameInfoProvider.m_3,
                gameInfoProvider.c()?.playerId
            )
        }
    }
}
