/*
 * Converts one card on the table between CardOnTheTable and CardOnTheTableEntity, copying its
 * position, player id and card.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import com.norbenor.app.common.data.models.pojo.CardOnTheTableEntity;
import com.norbenor.mechanic.fennelio.data.models.core.cards.bribes.CardOnTheTable;

import library.data.mapper.base.BidirectionalMapper;

public class CardOnTheTablePojoMapper extends BidirectionalMapper<CardOnTheTable, CardOnTheTableEntity> {

    @Override
    public CardOnTheTable onMapFrom(CardOnTheTableEntity from) {
        return new CardOnTheTable(from.getPosition(), from.getPlayerId(), from.getCard());
    }

    @Override
    public CardOnTheTableEntity onMapTo(CardOnTheTable to) {
        // The first three entity arguments are fixed strings, "stub", "stub" and "no_bribe_id";
        // only position, player id and card come from the model.
        return new CardOnTheTableEntity("stub", "stub", "no_bribe_id", to.getPosition(),
                to.getPlayerId(), to.getCard());
    }
}
