/*
 * An act outcome: either no act, or a next act id with an optional payload.
 */
package app.scene.flow

sealed class MoveAct{
    object EmptyMoveAct : MoveAct()

    data class MoveActNext(
        val actId: String,
        val payload: MovePayload? = null
    ): MoveAct()
}
