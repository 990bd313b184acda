/*
 * Data class holding only turn order, tagged CHOOSE_PARTNER.
 */
package app.scene2

data class ChoosePartnerSceneData(
    override val playerTurnIds: List<String>
) : BaseSceneData(), PlayersSceneData, PlayerTurnData {
    override val sceneType: String = "CHOOSE_PARTNER"
}
