/*
 * Converts the lot event between a list of player-card pairs and an entity holding two parallel
 * arrays. The card index at each position belongs to the player id at the same position, and a
 * fresh event id is generated when building the entity.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import app.core.data.mappers.BaseMapper;
import app.core.game.multiplayer.data.models.entities.utils.ids.EventIdGenerator;

import com.norbenor.mechanic.fennelio.data.models.core.cards.PlayerGameCard;
import com.norbenor.mechanic.fennelio.data.models.events.CardsForLotEventModel;
import com.norbenor.mechanic.multi.data.models.entities.CardsForLotEntity;
import com.zenvevan.data.models.table.cards.GameCard;

import java.util.ArrayList;
import java.util.List;

public class CardsForLotEntryMapper extends BaseMapper<CardsForLotEventModel, CardsForLotEntity> {

    @Override
    public CardsForLotEventModel onMapFrom(CardsForLotEntity entity) {
        ArrayList<PlayerGameCard> playerGameCards = new ArrayList<>();
        // The loop is bounded by cardsForLot, so playersIds must be at least as long or an
        // ArrayIndexOutOfBoundsException is thrown; any extra player ids are ignored.
        for (int i = 0; i < entity.cardsForLot.length; i++) {
            GameCard gameCard = GameCard.Factory.Companion.create(entity.cardsForLot[i]);
            String playerId = entity.playersIds[i];
            PlayerGameCard playerGameCard = new PlayerGameCard(playerId, gameCard);
            playerGameCards.add(playerGameCard);
        }
        return new CardsForLotEventModel(playerGameCards);
    }

    @Override
    public CardsForLotEntity onMapTo(CardsForLotEventModel model) {
        List<PlayerGameCard> cards = model.getCards();
        // Both arrays are sized from the same list, so the pairing holds by position; an empty
        // list gives two empty arrays.
        byte[] cardsForLot = new byte[cards.size()];
        String[] playersIds = new String[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            // Indexes above 127 wrap on the byte cast.
            cardsForLot[i] = (byte) cards.get(i).getCard().getIndex();
            playersIds[i] = cards.get(i).getPlayerId();
        }
        return new CardsForLotEntity(EventIdGenerator.generateId(), cardsForLot, playersIds);
    }
}
