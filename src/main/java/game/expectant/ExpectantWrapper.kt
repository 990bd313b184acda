/*
 * Pairs an action with its id plus finished and accepted flags.
 */
package game.expectant


data class ExpectantWrapper<T: ExpectantAction>(
    val id: String,
    val action: T,
    val isFinished: Boolean = false,
    val isAccepted: Boolean = false
) {
    val isPending: Boolean
        get() = !isFinished
}
