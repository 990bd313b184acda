/*
 * Converts the closed-cards event between a list of GameCard objects and an entity holding their
 * byte indexes in the same order. A newly generated event id is attached when building the entity.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import app.core.data.mappers.BaseMapper;
import app.core.game.multiplayer.data.models.entities.utils.ids.EventIdGenerator;

import com.norbenor.mechanic.fennelio.data.models.events.ClosedCardsEventModel;
import com.norbenor.mechanic.multi.data.models.entities.ClosedCardsEntity;
import com.zenvevan.data.models.table.cards.GameCard;

import java.util.ArrayList;
import java.util.List;

public class CloasedCardsEntryMapper extends BaseMapper<ClosedCardsEventModel, ClosedCardsEntity> {

    @Override
    public ClosedCardsEventModel onMapFrom(ClosedCardsEntity entity) {
        List<GameCard> gameCards = new ArrayList<>();
        // getCards() must be non-null; it is called again on each pass and for each element.
        for (int i = 0; i < entity.getCards().length; i++) {
            gameCards.add(GameCard.Factory.Companion.create(entity.getCards()[i]));
        }
        return new ClosedCardsEventModel(gameCards);
    }

    @Override
    public ClosedCardsEntity onMapTo(ClosedCardsEventModel model) {
        List<GameCard> cards = model.getCards();
        // An empty card list yields an empty array, not null.
        byte[] cardEntities = new byte[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            // Indexes above 127 wrap on the byte cast, so 128 becomes -128.
            cardEntities[i] = (byte) cards.get(i).getIndex();
        }
        return new ClosedCardsEntity(EventIdGenerator.generateId(), cardEntities);
    }
}
