/*
 * Converts between the FakeCardDeck model and CardDeckEntity field by field, keeping no state
 * between calls.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import com.norbenor.app.common.data.models.pojo.CardDeckEntity;
import com.norbenor.mechanic.fennelio.data.models.core.cards.deck.FakeCardDeck;
import com.norbenor.mechanic.fennelio.data.models.core.cards.deck.FakeCardDeckImpl;

import library.data.mapper.base.BidirectionalMapper;

public class CardDeckPojoMapper extends BidirectionalMapper<FakeCardDeck, CardDeckEntity> {

    @Override
    public FakeCardDeck onMapFrom(CardDeckEntity from) {
        // The first argument is the deck size, taken from the entity's card list, and a null list
        // counts as 0; for example, a list of 36 cards gives 36. The same list, even when null, is
        // also passed on unchanged.
        return new FakeCardDeckImpl(from.getCards() != null ? from.getCards().size() : 0,
                from.getCardsToUseCount(), from.getCards(), from.getNewTrumpCard(), from.getNewFrezaCard(),
                from.getCardsForPlayer(), from.getTrumpCard(), from.getFrezaCard(), from.isUsed());
    }

    @Override
    public CardDeckEntity onMapTo(FakeCardDeck to) {
        // The entity's first argument is the fixed value -1L. No size is written here, and
        // onMapFrom derives the size again from the entity's cards.
        return new CardDeckEntity(-1L,
                to.getCardsToUseCount(), to.getNewCards(), to.getNewTrumpCard(), to.getNewFrezaCard(),
                to.getCardsForPlayer(), to.getTrumpCard(), to.getFrezaCard(), to.isUsed());
    }
}
