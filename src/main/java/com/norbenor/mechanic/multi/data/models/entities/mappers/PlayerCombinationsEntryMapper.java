/*
 * Converts a player's combinations event between PlayerCombinationsEventModel and
 * PlayerCombinationsEntity. The player id and the accepted and blocking flags pass straight
 * through, while each combination is delegated to the injected CombinationEntryMapper. The entity
 * keeps combinations in an array and the model keeps them in a list, so each direction converts
 * between the two around the delegate call.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import com.norbenor.mechanic.fennelio.data.models.events.PlayerCombinationsEventModel;
import com.norbenor.mechanic.multi.data.models.entities.CombinationEntity;
import com.norbenor.mechanic.multi.data.models.entities.PlayerCombinationsEntity;

import h.a.l.f.a;

import java.util.Arrays;

public class PlayerCombinationsEntryMapper extends a<PlayerCombinationsEventModel, PlayerCombinationsEntity> {

    /**
     * Supplied through the constructor by the generated factory and used for every combination in
     * both directions.
     */
    public final CombinationEntryMapper combinationEntryMapper;

    public PlayerCombinationsEntryMapper(CombinationEntryMapper combinationEntryMapper) {
        this.combinationEntryMapper = combinationEntryMapper;
    }

    @Override
    public PlayerCombinationsEventModel onMapFrom(PlayerCombinationsEntity entity) {
        // Arrays.asList wraps the array without copying and throws NullPointerException if
        // combinations is null. Note the argument order here is id, combinations, accepted,
        // blocking, which differs from the entity constructor.
        return new PlayerCombinationsEventModel(entity.playerId,
                combinationEntryMapper.mapFromList(Arrays.asList(entity.combinations)),
                entity.accepted,
                entity.blocking
        );
    }

    @Override
    public PlayerCombinationsEntity onMapTo(PlayerCombinationsEventModel model) {
        // Presizing lets toArray fill this array when the mapped list has the same length;
        // otherwise toArray returns a new array, which the reassignment keeps.
        CombinationEntity[] combinations = new CombinationEntity[model.getCombinations().size()];

        combinations = combinationEntryMapper.mapToList(model.getCombinations())
                .toArray(combinations);
        return new PlayerCombinationsEntity(
                model.getPlayerId(),
                model.isAccepted(),
                model.isBlocking(),
                combinations
        );
    }
}
