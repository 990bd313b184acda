/*
 * Exposes a StatefulCombination's points as a PointClause value, read afresh on every access.
 */
package com.fennelio.logic.client.data.models

import com.fennelio.logic.data.models.table.combinations.StatefulCombination

data class CombinationPointClause(
    val combination: StatefulCombination
) : PointClause {

    override val value: Int
        get() = combination.points

}
