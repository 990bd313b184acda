/*
 * Holds one player's point figures as fixed values, keyed by playerId. The related combinations
 * are optional and null unless supplied.
 */
package com.fennelio.logic.data.models.player.points

import com.fennelio.logic.data.models.table.combinations.StatefulCombination
import com.zenvevan.data.models.player.PlayerIdContract

data class PlayerPointsCell(
    override val playerId: String,
    val beforeEarnedPoints: Int,
    val earnedCardsPoints: Int,
    val partyEarnedPoints: Int,
    val finalPartyPoints: Int,
    val finalGamePoints: Int,
    val combinations: List<StatefulCombination>? = null
) : PlayerIdContract
