package messages

import app.config.PointItem
import time.Timestamp

/**
 * isShowing defaults to true, so callers pass it only to hide the message.
 */
data class PreviousPartyPointsMessage(
    val partyNumber: Int,
    val points: List<PointItem>,
    val id: String,
    override val isShowing: Boolean = true,
    val createdAt: Timestamp,
) : Message
