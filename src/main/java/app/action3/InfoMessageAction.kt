/*
 * Game action carrying an optional Message; null is an accepted value here.
 */
package app.action3

import messages.Message

data class InfoMessageAction(val message: Message?) : GameAction()
