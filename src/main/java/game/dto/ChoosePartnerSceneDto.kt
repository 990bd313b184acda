/*
 * Serializable scene payload tagged CHOOSE_PARTNER that holds only the turn order PlayerTurnData
 * requires.
 */
package game.dto

import app.scene2.PlayerTurnData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CHOOSE_PARTNER")
data class ChoosePartnerSceneDto(
    override val playerTurnIds: List<String>
) : SceneDto(), PlayerTurnData
