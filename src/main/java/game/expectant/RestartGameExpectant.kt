/*
 * Requests a game restart, carrying the reason for it.
 */
package game.expectant

import game.reason.RestartGameReason

data class RestartGameExpectant(
    override val id: String,
    val reason: RestartGameReason
) : Expectant()
