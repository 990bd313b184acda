/*
 * Converts combinations to and from CombinationModel and hands the card lists to CardModelMapper.
 * Mapping back always builds a CombinationLite, whatever concrete Combination was mapped out, so
 * only the type and cards survive a round trip.
 */
package com.norbenor.app.game.data.models.redux.mappers

import com.fennelio.logic.data.models.table.combinations.Combination
import com.fennelio.logic.data.models.table.combinations.CombinationLite
import com.norbenor.app.game.data.models.redux.CombinationModel
import core.common.library.mappers.BaseMapper

class CombinationModelMapper(private val cardModelMapper: CardModelMapper) : BaseMapper<Combination, CombinationModel>() {
    override fun onMapFrom(combination: CombinationModel): Combination {
        return CombinationLite(combination.type, cardModelMapper.mapFromList(combination.cards))
    }

    override fun onMapTo(from: Combination): CombinationModel {
        return CombinationModel(from.type, cardModelMapper.mapToList(from.cards))
    }
}
