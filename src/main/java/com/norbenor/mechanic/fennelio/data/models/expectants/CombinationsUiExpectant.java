/*
 * Wraps a PlayerCombinationsEventModel as the entity of a UIExpectant. The constructor passes the
 * model straight to the parent, and the class adds no state of its own.
 */
package com.norbenor.mechanic.fennelio.data.models.expectants;

import com.norbenor.mechanic.core.data.models.core.game.UIExpectant;
import com.norbenor.mechanic.fennelio.data.models.events.PlayerCombinationsEventModel;

public class CombinationsUiExpectant extends UIExpectant<PlayerCombinationsEventModel> {

    public CombinationsUiExpectant(PlayerCombinationsEventModel entity) {
        super(entity);
    }

}
