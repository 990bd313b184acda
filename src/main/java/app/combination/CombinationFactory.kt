/*
 * Builds CombinationDetails records, each given a new id from the injected IdsProvider through
 * nextId. createWithCards makes an unscored, NOT_VERIFIED record with cards; createWithState makes
 * a cardless record with a chosen state and points; createWithPoints adds points and a player
 * count to NOT_VERIFIED cards. Fields a method does not take are passed as null.
 */
package app.combination

import cards2.GameCard
import ids.IdsProvider

class CombinationFactory constructor(
    private val idsProvider: IdsProvider
) {
    fun createWithCards(type: CombinationType, cards: List<GameCard>): CombinationDetails {
        return CombinationDetails(id = nextId(), type, CombinationState.NOT_VERIFIED, cards, null, null, null)
    }

    fun createWithState(type: CombinationType, state: CombinationState, point: Int): CombinationDetails {
        return CombinationDetails(id = nextId(), type, state, null, point, null, null)
    }

    fun createWithPoints(
        type: CombinationType,
        points: Int,
        numberOfPlayer: Int,
        cards: List<GameCard>
    ): CombinationDetails {
        return CombinationDetails(
            id = nextId(),
            type = type,
            state = CombinationState.NOT_VERIFIED,
            cards = cards,
            points = points,
            numberOfPlayer = numberOfPlayer,
            reason = null
        )
    }

    /**
     * Every factory method calls this once per record it builds.
     */
    fun nextId(): String {
        return idsProvider.next()
    }
}
