/*
 * Wraps a single message as a mechanic action.
 */
package app.mechanics

import messages.Message

data class MessageMechanicAction(val message : Message) : MechanicAction()
