package app.chat.scene

/**
 * Sends the current player's ready step.
 */
interface NextStepContract {
    fun sendNextStep()
}
