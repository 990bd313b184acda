/*
 * Converts between the deck-info event model and its entity. The left and right per-suit card
 * indexes pass straight into the model, and are narrowed to bytes on the way back into an entity.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import app.core.data.mappers.BaseMapper;
import app.core.game.multiplayer.data.models.entities.utils.ids.EventIdGenerator;

import com.norbenor.mechanic.fennelio.data.models.events.CardDeckInfoEventModel;
import com.norbenor.mechanic.multi.data.models.entities.CardDeckInfoEntity;

public class CardDeckInfoEntryMapper extends BaseMapper<CardDeckInfoEventModel, CardDeckInfoEntity> {

    @Override
    public CardDeckInfoEventModel onMapFrom(CardDeckInfoEntity entity) {
        return new CardDeckInfoEventModel(entity.left, entity.right);
    }

    @Override
    public CardDeckInfoEntity onMapTo(CardDeckInfoEventModel model) {
        // Takes the id from EventIdGenerator rather than from the model; the byte casts wrap
        // values outside -128..127, so 200 becomes -56.
        return new CardDeckInfoEntity(EventIdGenerator.generateId(), (byte) model.getLeftCardIndexForEachSuit(), (byte) model.getRightCardIndexForEachSuit());
    }
}
