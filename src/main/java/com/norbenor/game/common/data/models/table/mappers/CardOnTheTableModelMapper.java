/*
 * Converts between the card-on-table data model and the CardOnTheTable domain object, copying
 * position and player id and delegating the card itself to the injected GameCardModelMapper.
 */
package com.norbenor.game.common.data.models.table.mappers;

import com.norbenor.game.common.data.models.table.CardOnTheTableModel;
import com.norbenor.mechanic.fennelio.data.models.core.cards.bribes.CardOnTheTable;

import core.common.data.mappers.BaseMapper;

public class CardOnTheTableModelMapper extends BaseMapper<CardOnTheTable, CardOnTheTableModel> {
    public final GameCardModelMapper cardModelMapper;

    public CardOnTheTableModelMapper(GameCardModelMapper cardModelMapper) {
        this.cardModelMapper = cardModelMapper;
    }

    /**
     * The card goes through mapTo here and through mapFrom in onMapTo, which matches
     * GameCardModelMapper's model-to-GameCard direction; the position is cast to byte for the
     * domain object.
     */
    @Override
    public CardOnTheTable onMapFrom(CardOnTheTableModel from) {
        return new CardOnTheTable(
                (byte) from.getPosition(),
                from.getPlayerId(),
                cardModelMapper.mapTo(from.getCard())
        );
    }

    @Override
    public CardOnTheTableModel onMapTo(CardOnTheTable to) {
        return new CardOnTheTableModel(
                to.getPosition(),
                to.getPlayerId(),
                cardModelMapper.mapFrom(to.getCard())
        );
    }
}
