/*
 * Carries a COMBINATIONS message: the combination types reported for one user, plus the id and
 * creation time declared by MessageDto. Equality, hashing and toString cover all four properties,
 * replacing the reference identity a plain class would use.
 */
package app.dto2

import app.combination.CombinationType
import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName value is the type tag written when this is serialized as a MessageDto.
 */
@Serializable
@SerialName("COMBINATIONS")
class CombinationMessageDto(
    override val id: String,
    override val createdAt: String,
    val combinationTypes: List<CombinationType>,
    val userInfo: GameUserInfoDto,
) : MessageDto() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinationMessageDto) return false
        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        // List equality is element-wise and order-sensitive.
        if (combinationTypes != other.combinationTypes) return false
        if (userInfo != other.userInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + combinationTypes.hashCode()
        result = 31 * result + userInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "CombinationMessageDto(id=$id, createdAt=$createdAt, combinationTypes=$combinationTypes, userInfo=$userInfo)"
    }

}
