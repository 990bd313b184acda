/*
 * Scene payload tagged PREVIEW that supplies the turn ids through PlayerTurnData, together with
 * the lot cards as integers and the id of the player who won them.
 */
package game.dto

import app.scene2.PlayerTurnData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PREVIEW")
data class PreviewSceneDto(
    override val playerTurnIds: List<String>,
    val cardForLot: List<Int>,
    val whoWonCardLotPlayerId: String
): SceneDto(), PlayerTurnData
