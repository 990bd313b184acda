/*
 * Wraps a SelectedSuit as the entity of a UIExpectant. The constructor passes it to the parent,
 * and the class adds nothing else.
 */
package com.norbenor.mechanic.fennelio.data.models.expectants;

import com.norbenor.mechanic.core.data.models.core.game.UIExpectant;
import com.norbenor.mechanic.fennelio.data.models.core.cards.suit.SelectedSuit;

public class SuitUiExpectant extends UIExpectant<SelectedSuit> {

    public SuitUiExpectant(SelectedSuit entity) {
        super(entity);
    }

}
