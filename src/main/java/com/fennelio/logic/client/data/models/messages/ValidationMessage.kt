/*
 * Message wrapping a validation code; isShowing defaults to true and can be changed later.
 */
package com.fennelio.logic.client.data.models.messages

import com.fennelio.logic.client.data.models.ValidationCode
import com.fennelio.logic.data.models.messages.Message

data class ValidationMessage(
    val validationCode: ValidationCode,
    override var isShowing: Boolean = true
) : Message {

    /**
     * This is not a constructor property, so the generated equals and hashCode ignore it.
     */
    override val type: Message.MessageType
        get() = Message.MessageType.VALIDATION
}
