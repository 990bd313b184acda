/*
 * A Message tied to an eventId, shown by default; the empty companion permits companion
 * extensions.
 */
package messages

import timing.Timestamp

data class EventMessage(
    val eventId: String,
    override val id: String,
    override val isShowing: Boolean = true,
    override val createdAt: Timestamp
) : Message {
    companion object
}
