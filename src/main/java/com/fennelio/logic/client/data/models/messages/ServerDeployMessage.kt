/*
 * Message carrying an integer deploy code; it starts out showing by default.
 */
package com.fennelio.logic.client.data.models.messages

import com.fennelio.logic.data.models.messages.Message

data class ServerDeployMessage(val code: Int, override var isShowing: Boolean = true) : Message {
    /**
     * The getter reports DEPLOY for every instance.
     */
    override val type: Message.MessageType
        get() = Message.MessageType.DEPLOY
}
