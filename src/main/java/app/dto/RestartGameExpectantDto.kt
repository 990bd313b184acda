/*
 * Expectant entry with the serial name "restartGame", carrying an id and a restart reason, with
 * equality, hashing and text built from those two fields.
 */
package app.dto

import game.reason.RestartGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("restartGame")
class RestartGameExpectantDto(
    val id: String,
    val reason: RestartGameReason,
) : ExpectantDto() {

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is RestartGameExpectantDto) return false
        if (id != other.id) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, as 31 times the id's hash plus the
        // reason's hash.
        return 31 * id.hashCode() + reason.hashCode()
    }

    override fun toString(): String {
        return "RestartGameExpectantDto(id=$id, reason=$reason)"
    }
}
