/*
 * Message holding the point items of an earlier party, identified by partyNumber, shown by
 * default.
 */
package messages

import app.config.PointItem
import timing.Timestamp

data class PreviousPartyPointsMessage(
    val partyNumber: Int,
    val points: List<PointItem>,
    override val id: String,
    override val isShowing: Boolean = true,
    override val createdAt: Timestamp,
) : Message
