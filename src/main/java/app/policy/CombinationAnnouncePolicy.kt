package app.policy

import fennelio.game.FennelioPlayer
import gamerules.Rules
import rules3.CheckRule
import rules3.RuleController
import table.combinations.CombinationCheckerProvider

class CombinationAnnouncePolicy(
    private val player: FennelioPlayer,
    private val rules: Rules,
    private val combinationCheckerProvider: CombinationCheckerProvider,
) : CheckRule {

    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        // A null flag counts as disabled. Otherwise the announcement is allowed only when a bella
        // is found in the player's cards for the trump suit.
        return if (rules.isBellaEnabled == true) {
            combinationCheckerProvider.findBellaCombination(
                player.points.cards,
                rules.trumpSuit
            ) != null
        } else false
    }
}
