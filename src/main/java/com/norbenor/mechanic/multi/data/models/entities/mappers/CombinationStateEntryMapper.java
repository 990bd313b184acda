/*
 * Copies the four combination-state fields between event model and entity with no conversion:
 * player id, game part, type and the hasCombination flag.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import app.core.data.mappers.BaseMapper;

import com.norbenor.mechanic.fennelio.data.models.events.CombinationsStateEventModel;
import com.norbenor.mechanic.multi.data.models.entities.CombinationsStateEntity;

public class CombinationStateEntryMapper extends BaseMapper<CombinationsStateEventModel, CombinationsStateEntity> {

    @Override
    public CombinationsStateEventModel onMapFrom(CombinationsStateEntity entity) {
        return new CombinationsStateEventModel(
                entity.getPlayerId(),
                entity.getGamePart(),
                entity.getType(),
                entity.isHasCombination());
    }

    @Override
    public CombinationsStateEntity onMapTo(CombinationsStateEventModel model) {
        // The entity constructor takes hasCombination before type, the reverse of the model
        // constructor above, so keep these positions matched if either constructor changes.
        return new CombinationsStateEntity(
                model.getPlayerId(),
                model.getGamePart(),
                model.isHasCombination(),
                model.getType());
    }
}
