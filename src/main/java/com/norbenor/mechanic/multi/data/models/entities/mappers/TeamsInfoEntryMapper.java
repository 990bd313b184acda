/*
 * Converts team info events between TeamInfoEventModel and TeamsInfoEntity by copying the partner
 * id and the other player's id.
 */
package com.norbenor.mechanic.multi.data.models.entities.mappers;

import com.norbenor.mechanic.fennelio.data.models.events.TeamInfoEventModel;
import com.norbenor.mechanic.multi.data.models.entities.TeamsInfoEntity;

import h.a.l.f.a;

public class TeamsInfoEntryMapper extends a<TeamInfoEventModel, TeamsInfoEntity> {

    @Override
    public TeamInfoEventModel onMapFrom(TeamsInfoEntity entity) {
        // The model constructor takes the partner id first and the other player's id second.
        return new TeamInfoEventModel(entity.partnerPlayerId, entity.anotherPlayerId);
    }

    @Override
    public TeamsInfoEntity onMapTo(TeamInfoEventModel model) {
        // The entity constructor receives the other player's id first and the partner id second,
        // so any change to either constructor's parameter order must be matched here and in
        // onMapFrom.
        return new TeamsInfoEntity(model.getAnotherPlayerId(), model.getPartnerPlayerId());
    }
}
