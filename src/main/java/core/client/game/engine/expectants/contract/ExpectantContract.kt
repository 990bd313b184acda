package core.client.game.engine.expectants.contract

import com.fennelio.logic.client.data.models.expectants.Expectant

/** Told when the countdown of an expectant (a wait shown on the screen) has run out. */
interface ExpectantContract {
    fun completeExpectant(expectant: Expectant)
}
