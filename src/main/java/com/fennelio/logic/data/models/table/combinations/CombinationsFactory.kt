/*
 * Builds CombinationDetails records for different cases: fresh unverified claims, bonuses and
 * fines without cards, copies with a new state, and records tied to a player's seat. Seat numbers
 * come from CombinationDetails.getPlayerNumber, which needs a player list that contains playerId.
 * Points come from the caller, from the copied combination, or from StatefulCombination.getPoint
 * with the table config. Every record built here has a null reason.
 */
package com.fennelio.logic.data.models.table.combinations

import com.fennelio.logic.data.models.player.FennelioPlayer
import com.fennelio.logic.data.models.table.config.Config
import com.zenvevan.data.models.table.cards.GameCard
import com.zenvevan.data.models.table.cards.Suit

class CombinationsFactory {
    fun cloneCombination(state: CombinationState, combination: CombinationDetails): CombinationDetails {
        with(combination) {
            // The copy turns null cards into an empty list and a null seat into 0, so it can
            // differ from the source in those fields.
            return CombinationDetails(type, state, points, requireCards(), null, requireNumberOfPlayer())
        }
    }

    fun createBlockingCombination(type: CombinationType, cards: List<GameCard>): CombinationDetails {
        // Starts unverified, with 0 points and no seat.
        return CombinationDetails(type, CombinationState.NOT_VERIFIED, 0, cards, null, null)
    }

    fun createBonusOrFine(type: CombinationType, state: CombinationState, point: Int): CombinationDetails {
        return CombinationDetails(type, state, point, null, null, null)
    }

    fun createCombination(type: CombinationType,
                          state: CombinationState,
                          points: Int = 0,
                          numberOfPlayer: Int? = null,
                          cards: List<GameCard>? = null
    ): CombinationDetails {
        // Calls that pass a CombinationState as the second argument resolve to this overload
        // rather than the one below.
        return CombinationDetails(type, state, points, cards, null, numberOfPlayer)
    }

    fun createDetailed(combination: StatefulCombination, playerId: String, players: List<FennelioPlayer>): CombinationDetails {
        val numberOfPlayer = CombinationDetails.getPlayerNumber(playerId, players)
        return with(combination) {
            CombinationDetails(type, state, points, cards, null, numberOfPlayer)
        }
    }

    fun createFourSevens(): CombinationDetails {
        val cards = mutableListOf(
            GameCard.Factory.create(Suit.CLUB, GameCard.CardName.SEVEN),
            GameCard.Factory.create(Suit.DIAMOND, GameCard.CardName.SEVEN),
            GameCard.Factory.create(Suit.SPADE, GameCard.CardName.SEVEN),
            GameCard.Factory.create(Suit.HEART, GameCard.CardName.SEVEN)
        )
        // Sorts by GameCard's natural order so the list always has the same order, because equals
        // compares card lists element by element.
        cards.sort()

        return CombinationDetails(CombinationType.FOUR_SEVENS, CombinationState.NOT_VERIFIED, 0, cards, null, null)
    }

    fun createTrumpSeven(trump: Suit): CombinationDetails {
        val cards = mutableListOf(
            GameCard.Factory.create(trump, GameCard.CardName.SEVEN)
        )

        // Holds a single card, the seven of the given trump suit.
        return CombinationDetails(CombinationType.SEVEN_TRUMP, CombinationState.NOT_VERIFIED, 0, cards, null, null)
    }

    fun createCombination(
        type: CombinationType,
        points: Int = 0,
        numberOfPlayer: Int? = null,
        cards: List<GameCard>? = null
    ): CombinationDetails {
        // The state is always NOT_VERIFIED in this overload.
        return CombinationDetails(type, CombinationState.NOT_VERIFIED, points, cards, null, numberOfPlayer)
    }

    fun createDetailed(combination: Combination, playerId: String, state: CombinationState, players: List<FennelioPlayer>, config: Config): CombinationDetails {
        // Unlike the StatefulCombination overload, which copies points, this one takes them from
        // the config for the type.
        val points = StatefulCombination.getPoint(combination.type, config)
        val numberOfPlayer = CombinationDetails.getPlayerNumber(playerId, players)

        return with(combination) {
            CombinationDetails(type, state, points, cards, null, numberOfPlayer)
        }
    }
}
