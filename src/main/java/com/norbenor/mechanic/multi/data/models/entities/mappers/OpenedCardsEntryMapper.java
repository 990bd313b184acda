/*
 * Converts opened-card events between the model form, a list of MaskedGameCard, and the entity
 * form, which holds two parallel arrays of card bytes and int masks. onMapFrom rebuilds each card
 * from its stored byte through GameCard.Factory and pairs it with the mask at the same position.
 * onMapTo does the reverse and gives the entity a new event id.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import com.norbenor.mechanic.fennelio.data.models.core.cards.MaskedGameCard;
import com.norbenor.mechanic.fennelio.data.models.events.OpenedCardsEventModel;
import com.norbenor.mechanic.multi.data.models.entities.OpenedCardsEntity;
import com.zenvevan.data.models.table.cards.GameCard;

import app.core.game.multiplayer.data.models.entities.utils.ids.EventIdGenerator;
import h.a.l.f.a;

import java.util.ArrayList;
import java.util.List;

public class OpenedCardsEntryMapper extends a<OpenedCardsEventModel, OpenedCardsEntity> {

    @Override
    public OpenedCardsEventModel onMapFrom(OpenedCardsEntity entity) {
        ArrayList<MaskedGameCard> cards = new ArrayList<>();
        // The card array sets the count, so the masks array must be at least as long; position i
        // in both arrays describes the same card.
        for (int i = 0; i < entity.getCards().length; i++) {
            GameCard card = GameCard.Factory.Companion.create(entity.getCards()[i]);
            int mask = entity.getMasks()[i];
            cards.add(new MaskedGameCard(card, mask));
        }
        return new OpenedCardsEventModel(cards);
    }

    @Override
    public OpenedCardsEntity onMapTo(OpenedCardsEventModel model) {
        final List<MaskedGameCard> maskedCards = model.getCards();
        // Both arrays are sized from the list so each card's index and mask share a position; for
        // example, three cards give two arrays of length three.
        final byte[] cardBytes = new byte[maskedCards.size()];
        final int[] masks = new int[maskedCards.size()];
        for (int i = 0; i < maskedCards.size(); i++) {
            // The cast keeps a single byte, so only card indexes from -128 to 127 are stored
            // unchanged.
            cardBytes[i] = (byte) maskedCards.get(i).getCard().getIndex();
            masks[i] = maskedCards.get(i).getMask();
        }
        // Each call asks EventIdGenerator for an id, and onMapFrom never reads that id back into
        // the model.
        return new OpenedCardsEntity(EventIdGenerator.generateId(), masks, cardBytes);
    }
}
