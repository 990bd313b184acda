/*
 * Records which player took a bribe, its number and the accepted flag.
 */
package game.expectant

data class PickUpBribeExpectant(
    override val id: String,
    val whoGotBribePlayerId: String,
    val numberOfBribe: Int,
    val isAccepted: Boolean
) : Expectant()
