/*
 * Serializable per-player snapshot bundling user info, state, options and points; the SerialName
 * fixes the serialized type name regardless of the Kotlin package, and cards and amountOfCards
 * stay null unless given.
 */
package clientdto

import app.dto3.ClientPlayerStateDto
import app.player.dto.GameUserInfoDto
import app.points.PlayerPointsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import player.options.PlayerOptionsDto

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.player.ClientFennelioPlayerDto")
data class ClientFennelioPlayerDto(
    val userInfo: GameUserInfoDto,
    val state: ClientPlayerStateDto,
    val options: PlayerOptionsDto,
    val points: PlayerPointsDto,
    val cards: List<Int>? = null,
    val amountOfCards: Int? = null,
)
