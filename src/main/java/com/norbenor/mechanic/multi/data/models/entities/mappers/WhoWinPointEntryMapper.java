/*
 * Converts point-winner events between WhoWinPointEventModel and WhoWinPointEntity. The tag, the
 * local and global hashes, the players and the payload pass through in the same order.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import com.norbenor.mechanic.fennelio.data.models.events.WhoWinPointEventModel;
import com.norbenor.mechanic.multi.data.models.entities.WhoWinPointEntity;

import app.core.game.multiplayer.data.models.entities.utils.ids.EventIdGenerator;
import h.a.l.f.a;

public class WhoWinPointEntryMapper extends a<WhoWinPointEventModel, WhoWinPointEntity> {
    @Override
    public WhoWinPointEventModel onMapFrom(WhoWinPointEntity entity) {
        // The entity's own id is not carried over; the model is built only from the tag, hashes,
        // player and payload.
        return new WhoWinPointEventModel(entity.getTag(),
                entity.getHashLocal(),
                entity.getHashGlobal(),
                entity.getPlayer(),
                entity.getPayload()
        );
    }

    @Override
    public WhoWinPointEntity onMapTo(WhoWinPointEventModel model) {
        // Each conversion requests a new id from EventIdGenerator, so the entity id never comes
        // from the model.
        return new WhoWinPointEntity(EventIdGenerator.generateId(),
                model.getTag(),
                model.getHashLocal(),
                model.getHashGlobal(),
                model.getPlayerIds(),
                model.getPayload()
        );
    }
}
