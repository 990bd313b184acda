/*
 * Converts combinations between model and entity, turning cards into byte indexes. Absent values
 * map both ways: a zero point or player number becomes null in the entity, and a null or empty
 * card collection becomes null on either side.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import app.core.data.mappers.BaseMapper;

import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.norbenor.mechanic.multi.data.models.entities.CombinationEntity;
import com.zenvevan.data.models.table.cards.GameCard;

import java.util.ArrayList;
import java.util.List;

public class CombinationEntryMapper extends BaseMapper<Combination, CombinationEntity> {

    @Override
    public Combination onMapFrom(CombinationEntity entity) {
        List<GameCard> cards = null;
        // Null and empty arrays both give a null list, so the model cannot tell the two apart.
        if (entity.getCards() != null && entity.getCards().length != 0) {
            cards = new ArrayList<>();
            for (byte card : entity.getCards()) {
                cards.add(GameCard.Factory.Companion.create(card));
            }
        }
        // The second constructor argument is always the literal "VERIFYING", whatever the entity
        // held.
        return new Combination(entity.getType(), "VERIFYING", entity.getPoint(),
                entity.getNumberOfPlayer(), cards);
    }

    @Override
    public CombinationEntity onMapTo(Combination combination) {
        byte[] cards = null;
        if (combination.getCards() != null && !combination.getCards().isEmpty()) {
            cards = new byte[combination.getCards().size()];
            for (int i = 0; i < combination.getCards().size(); i++) {
                cards[i] = (byte) combination.getCards().get(i).getIndex();
            }
        }
        // A zero is sent as null, so a point of 0 becomes null while a point of 5 stays 5; the
        // same applies to the player number.
        return new CombinationEntity(combination.getType(),
                combination.getPoint() == 0 ? null : combination.getPoint(),
                combination.getNumberOfPlayer() == 0 ? null : combination.getNumberOfPlayer(),
                cards);
    }
}
