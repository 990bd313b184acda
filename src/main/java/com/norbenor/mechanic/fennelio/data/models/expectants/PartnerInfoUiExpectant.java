/*
 * Wraps a TeamInfoEventModel as the entity of a UIExpectant. The constructor passes the model to
 * the parent, and the class adds no state of its own.
 */
package com.norbenor.mechanic.fennelio.data.models.expectants;

import com.norbenor.mechanic.core.data.models.core.game.UIExpectant;
import com.norbenor.mechanic.fennelio.data.models.events.TeamInfoEventModel;

public class PartnerInfoUiExpectant extends UIExpectant<TeamInfoEventModel> {

    public PartnerInfoUiExpectant(TeamInfoEventModel entity) {
        super(entity);
    }

}
