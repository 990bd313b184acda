/*
 * Converts between the engine's GameCard and the parcelable CardModel by copying only the card
 * index in each direction.
 */
package com.norbenor.app.game.data.models.redux.mappers

import com.norbenor.app.game.data.models.redux.CardModel
import com.zenvevan.data.models.table.cards.GameCard
import core.common.library.mappers.BaseMapper

class CardModelMapper : BaseMapper<GameCard, CardModel>() {
    override fun onMapFrom(from: CardModel) = GameCard(from.index)
    override fun onMapTo(from: GameCard) = CardModel(from.index)
}
