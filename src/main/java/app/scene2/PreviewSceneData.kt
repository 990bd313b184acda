/*
 * Preview payload listing lot cards with player ids, plus the lot winner's id.
 */
package app.scene2

import cards2.GameCardWIthPlayerId

data class PreviewSceneData(
    override val playerTurnIds: List<String>,
    val cardForLot: List<GameCardWIthPlayerId>,
    val whoWonCardLotPlayerId: String
) : BaseSceneData(), PlayersSceneData, PlayerTurnData {
    override val sceneType: String = "PREVIEW"
}
