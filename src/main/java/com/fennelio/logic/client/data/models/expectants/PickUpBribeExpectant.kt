/*
 * Records which player got which numbered bribe, plus a finished flag.
 */
package com.fennelio.logic.client.data.models.expectants

data class PickUpBribeExpectant(
    val whoGotBribePlayerId: String,
    val numberOfBribe: Int,
    override val isFinished: Boolean
) : Expectant()
