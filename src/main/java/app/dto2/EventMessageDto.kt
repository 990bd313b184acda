/*
 * Carries an EVENT message that refers to an event by its id, alongside the id and creation time
 * declared by MessageDto; equality and hashing compare all three strings.
 */
package app.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EVENT")
class EventMessageDto(
    override val id: String,
    override val createdAt: String,
    val eventId: String,
) : MessageDto() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventMessageDto) return false
        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (eventId != other.eventId) return false
        return true
    }

    override fun hashCode(): Int {
        // This folds the three string hashes with a multiplier of 31, so objects that are equal
        // under equals above always get the same hash.
        var result = id.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + eventId.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventMessageDto(id=$id, createdAt=$createdAt, eventId=$eventId)"
    }

}
