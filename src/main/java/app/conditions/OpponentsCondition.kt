/*
 * Reports whether any opponent's hand has hasNoTrump false, where opponents are all players except
 * the current one and the partner, if there is one. One such hand is enough for true.
 */
package app.conditions

import app.game.round.TrickState
import fennelio.game.FennelioPlayer
import rules3.CheckRule
import rules3.RuleController

class OpponentsCondition(

        private val currentPlayerId: String,
        private val players: List<FennelioPlayer>,
        private val partnerPlayerId: String?

) : CheckRule {


    companion object {

        fun create(gameInfoProvider: TrickState): OpponentsCondition {
            return OpponentsCondition(
                    gameInfoProvider.currentPlayerId,
                    gameInfoProvider.players,
                    gameInfoProvider.partner?.playerId)
        }
    }


    override fun <R : Any?> evaluate(controller: RuleController<R>): Boolean {
        return players
                .filter { it.playerId != currentPlayerId }
                .filter { partnerPlayerId == null || partnerPlayerId != it.playerId }
                .map { it.hand }
                .any { !it.hasNoTrump }
    }
}
