/*
 * Shows one Message; the returned MessageResult may be null.
 */
package core.platform.tools.messages.view

import core.platform.tools.messages.view.model.Message
import core.platform.tools.messages.view.model.result.MessageResult

interface MessageView {
    fun showMessage(message: Message): MessageResult?
}
