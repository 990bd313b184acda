/*
 * Converts player-ready events between PlayerReadyEventModel and PlayerReadyEntity. The player id
 * is the only field; it is copied unchanged in both directions, and no event id is generated.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import com.norbenor.mechanic.fennelio.data.models.events.PlayerReadyEventModel;
import com.norbenor.mechanic.multi.data.models.entities.PlayerReadyEntity;

import h.a.l.f.a;

public class PlayerIdEntryMapper extends a<PlayerReadyEventModel, PlayerReadyEntity> {


    @Override
    public PlayerReadyEventModel onMapFrom(PlayerReadyEntity entity) {
        return new PlayerReadyEventModel(entity.playerId);
    }

    @Override
    public PlayerReadyEntity onMapTo(PlayerReadyEventModel model) {
        final String playerId = model.getPlayerId();
        return new PlayerReadyEntity(playerId);
    }
}
