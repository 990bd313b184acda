/*
 * Converts between GameCardModel and GameCard by card index alone: onMapTo builds the card through
 * GameCard's companion factory, and onMapFrom stores the index back as a byte.
 */
package com.norbenor.game.common.data.models.table.mappers;

import com.norbenor.game.common.data.models.table.GameCardModel;
import com.zenvevan.data.models.table.cards.GameCard;

import core.common.data.mappers.BaseMapper;

public class GameCardModelMapper extends BaseMapper<GameCardModel, GameCard> {
    @Override
    public GameCard onMapTo(GameCardModel to) {
        return GameCard.Factory.Companion.create(to.getIndex());
    }

    @Override
    public GameCardModel onMapFrom(GameCard from) {
        return new GameCardModel((byte) from.getIndex());
    }
}
