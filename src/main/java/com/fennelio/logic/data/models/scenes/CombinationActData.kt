package com.fennelio.logic.data.models.scenes

import androidx.annotation.Keep
import com.fennelio.logic.data.models.table.combinations.Combination
import com.fennelio.logic.data.models.table.combinations.CombinationType

/**
 * Действие создание (или нет) комбинации
 * @param combinations Список доступных комбинаций для создания
 */
@Keep
data class CombinationActData(
    override val playerTurnIds: List<String>,
    val combinations: List<Combination>,
) : ClientActData, PlayerTurnSupport {

    /**
     * Reads only the first entry. An empty list throws NoSuchElementException, and the types of
     * the other entries are ignored.
     */
    val combinationType: CombinationType
        get() = combinations.first().type

    override val actId: String
        get() = "COMBINATION"

}
