/*
 * Converts between the Bribe model and BribeEntity in both directions. Each card in the bribe is
 * handed to the CardOnTheTablePojoMapper supplied at construction, and that one card mapper is
 * reused on every call.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import com.norbenor.app.common.data.models.pojo.BribeEntity;
import com.norbenor.mechanic.fennelio.data.models.core.cards.bribes.Bribe;

import library.data.mapper.base.BidirectionalMapper;

public class BribePojoMapper extends BidirectionalMapper<Bribe, BribeEntity> {

    public final CardOnTheTablePojoMapper cardOnTheTablePojoMapper;

    public BribePojoMapper(CardOnTheTablePojoMapper cardOnTheTablePojoMapper) {
        this.cardOnTheTablePojoMapper = cardOnTheTablePojoMapper;
    }

    @Override
    public Bribe onMapFrom(BribeEntity from) {
        // The entity's card list goes through the card mapper's list conversion, and the Bribe is
        // built from the result alone.
        return new Bribe(cardOnTheTablePojoMapper.mapFromList(from.getCardsOnTheTable()));
    }

    @Override
    public BribeEntity onMapTo(Bribe to) {
        // The first two entity arguments are the fixed text "stub"; only the card list comes from
        // the Bribe.
        return new BribeEntity("stub", "stub", cardOnTheTablePojoMapper.mapToList(to.getCards()));
    }
}
