/*
 * Common contract for messages: an id, a visibility flag and creation time.
 */
package messages

import timing.Timestamp

interface Message {
    val id: String
    val isShowing: Boolean
    val createdAt: Timestamp
}
