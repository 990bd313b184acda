/*
 * Converts cards between event model and entity. The card becomes a byte index, the player id is
 * copied, and any attached combinations are translated through the injected
 * CombinationEntryMapper.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import app.core.data.mappers.BaseMapper;

import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.norbenor.mechanic.fennelio.data.models.events.CardEventModel;
import com.norbenor.mechanic.multi.data.models.entities.CardEntity;
import com.norbenor.mechanic.multi.data.models.entities.CombinationEntity;
import com.zenvevan.data.models.table.cards.GameCard;

import java.util.Arrays;
import java.util.List;

public class CardEntryMapper extends BaseMapper<CardEventModel, CardEntity> {

    public final CombinationEntryMapper combinationEntryMapper;

    public CardEntryMapper(CombinationEntryMapper combinationEntryMapper) {
        this.combinationEntryMapper = combinationEntryMapper;
    }

    @Override
    public CardEventModel onMapFrom(CardEntity entity) {
        // A null combinations array stays null in the model rather than becoming an empty list.
        List<Combination> combinations = null;
        if (entity.combinations != null) {
            combinations = combinationEntryMapper.mapFromList(Arrays.asList(entity.combinations));
        }
        // The stored byte index is turned back into a card by GameCard.Factory.Companion.create.
        return new CardEventModel(GameCard.Factory.Companion.create(entity.i), combinations, entity.getPlayerId());
    }

    @Override
    public CardEntity onMapTo(CardEventModel model) {
        CombinationEntity[] combinationEntities = null;
        if (model.getCombinations() != null) {
            // Passing a zero-length array lets toArray allocate a result array of the list's size.
            combinationEntities = combinationEntryMapper.mapToList(model.getCombinations()).toArray(new
                    CombinationEntity[]{});
        }
        // Card indexes above 127 wrap on the byte cast, so 130 is stored as -126.
        return new CardEntity((byte) model.getCard().getIndex(), combinationEntities, model.getPlayerId());
    }
}
