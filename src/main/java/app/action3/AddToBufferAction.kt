/*
 * Wraps an expectant-related action so it can travel as a buffered action; toString describes the
 * wrapped action through ActionPrinter.
 */
package app.action3

import app.action.ActionPrinter
import app.buffer.BufferableAction
import game.expectant.ExpectantRelatedAction

data class AddToBufferAction(
    val bufferedAction: ExpectantRelatedAction
) : BufferedAction(), BufferableAction {

    override fun toString(): String {
        return "AddToBufferAction(action=${ActionPrinter.describe(bufferedAction)})"
    }
}
