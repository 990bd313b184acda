package messages

import time.Timestamp

data class EventMessage(
    val eventId: String,
    val id: String,
    override val isShowing: Boolean = true,
    val createdAt: Timestamp
) : Message {
    /**
     * The empty companion object lets extensions be declared on EventMessage itself.
     */
    companion object
}
