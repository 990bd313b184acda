/*
 * Rule that passes only when bella protection is requested and the player has a BELLA combination
 * left after the state filter. That filter is given REJECTED and ACCEPTED with inverse set. The
 * player's combinations are read each time validate runs, so the result follows their current
 * state rather than their state when the rule was built.
 */
package com.fennelio.logic.data.models.rules.rule.builder.combinations

import com.fennelio.logic.data.models.player.FennelioPlayer
import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.fennelio.logic.data.models.table.combinations.CombinationState
import com.fennelio.logic.data.models.table.combinations.CombinationType
import com.fennelio.logic.data.models.table.combinations.filterByCombinationState
import com.fennelio.logic.data.models.table.combinations.filterByCombinationType

/**
 * Checks if the possibility to give a bella combination is given
 */
internal class HasBellaCombination(
    private val player: FennelioPlayer,
    private val bellaShouldBeProtected: Boolean
) : CheckRule {

    /**
     * The filter chain runs even when protection is off. firstOrNull() != null turns the filtered
     * list into a yes-or-no answer.
     */
    override fun <R> validate(controller: ResultController<R>): Boolean {
        val hasNotRejectedBella = player.points.combinations
            .filterByCombinationState(
                CombinationState.REJECTED,
                CombinationState.ACCEPTED,
                inverse = true
            )
            .filterByCombinationType(CombinationType.BELLA)
            .firstOrNull() != null
        // Both flags must hold. A bella that survives the filters still gives false when
        // bellaShouldBeProtected is false.
        val canPlay = bellaShouldBeProtected && hasNotRejectedBella

        return canPlay
    }
}
