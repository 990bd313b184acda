/*
 * UIExpectant with no entity. Its only state is a validated flag, which is set through
 * setValidated.
 */
package com.norbenor.mechanic.fennelio.data.models.expectants;

import com.norbenor.mechanic.core.data.models.core.game.UIExpectant;

public class RestartGameUIExpectant extends UIExpectant<Void> {
    public boolean validated;

    public RestartGameUIExpectant() {
        // Void has no instances, so null is the only entity this expectant can pass to the parent.
        super(null);
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }
}
