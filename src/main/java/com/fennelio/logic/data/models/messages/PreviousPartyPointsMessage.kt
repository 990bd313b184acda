/*
 * A non-user POINTS message listing point totals for groups of players, shown by default.
 */
package com.fennelio.logic.data.models.messages

import com.fennelio.logic.data.models.messages.Message.MessageType

data class PreviousPartyPointsMessage constructor(
    val points: List<PointItem>,
    override var isShowing: Boolean = true
): Message {
    override val type: MessageType
        get() = MessageType.POINTS
}
