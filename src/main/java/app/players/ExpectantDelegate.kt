/*
 * Maps expectant events onto ExpectantContract: a finished timer adds the id, and a completed
 * stage removes it.
 */
package app.players

import app.chat.scene.ExpectantContract

class ExpectantDelegate(
    private val contract: ExpectantContract,
) {
    fun onStageCompleted(expectantId: String) = contract.removeExpectant(expectantId)
    fun onTimerFinished(expectantId: String) = contract.addExpectant(expectantId)
}
