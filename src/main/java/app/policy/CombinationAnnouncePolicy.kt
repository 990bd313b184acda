package app.policy

import fennelio.game.FennelioPlayer
import rules.Rules
import rules3.CheckRule
import rules3.RuleController
import table.combinations.CombinationCheckerProvider

class CombinationAnnouncePolicy(
    private val player: FennelioPlayer,
    private val rules: Rules,
    private val combinationCheckerProvider: CombinationCheckerProvider,
) : CheckRule {

    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        // With bella protection off the announcement is not allowed. Otherwise it is allowed only
        // when a bella is found among the player's combinations.
        return if (rules.protectBella) {
            combinationCheckerProvider.findBellaCombination(
                player.points.combinations,
                rules.protectBella
            ) != null
        } else false
    }
}
