/*
 * Converts points calculators into plain cells. Each player's calculator becomes a
 * PlayerPointsCell holding its point totals and its final combinations reduced to
 * StatefulCombination. A decorator becomes a PointsCell of those per-player cells.
 */
package com.fennelio.logic.data.models.player

import com.fennelio.logic.data.models.player.points.PlayerPointsCalculator
import com.fennelio.logic.data.models.player.points.PlayerPointsCalculatorDecorator
import com.fennelio.logic.data.models.player.points.PlayerPointsCell
import com.fennelio.logic.data.models.player.points.PointsCell
import com.fennelio.logic.data.models.table.combinations.CombinationDetails
import com.fennelio.logic.data.models.table.combinations.StatefulCombination
import com.fennelio.logic.data.models.table.combinations.StatefulCombinationImpl

import java.util.ArrayList

/**
 * Point values are copied in constructor order, and the combinations list keeps the order returned
 * by getFinalCombinations.
 */
fun PlayerPointsCalculator.mapToCell() : PlayerPointsCell
{
	val calc = this
	val combinations = ArrayList<StatefulCombination>();

	calc.getFinalCombinations().forEach {
		combinations.add(it.mapToLite());
	}

	return PlayerPointsCell(calc.playerId,
	                        calc.beforeEarnedPoints,
	                        calc.earnedCardsPoints,
	                        calc.partyEarnedPoints,
							calc.finalPartyPoints,
							calc.finalGamePoints,
	                        combinations)
}

fun CombinationDetails.mapToLite(): StatefulCombination {
    val details = this;

    // An empty card list is passed on as null
    return StatefulCombinationImpl(details.type, details.state, details.points,
        details.requireCards().takeIf { it.isNotEmpty() });
}

/**
 * Maps each entry of playersPoints with the per-player mapToCell, keeping their order.
 */
fun PlayerPointsCalculatorDecorator.mapToCell() : PointsCell
{
	val decorator = this
	val cells = ArrayList<PlayerPointsCell>();

	for(item in decorator.playersPoints)
	{
		cells.add(item.mapToCell());
	}

	// The shared byteState is read from the first player only, and first throws when playersPoints
	// is empty.
	return PointsCell(cells, decorator.playersPoints.first().byteState);
}
