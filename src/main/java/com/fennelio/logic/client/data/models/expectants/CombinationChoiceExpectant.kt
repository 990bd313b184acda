package com.fennelio.logic.client.data.models.expectants

import com.fennelio.logic.data.models.table.combinations.StatefulCombination

/**
 * Ожидание выбора игрока присутствует ли у него комбинация.
 */
data class CombinationChoiceExpectant(
    val playerId: String,
    val combinations: List<StatefulCombination>,
    override val isFinished: Boolean
) : Expectant()
