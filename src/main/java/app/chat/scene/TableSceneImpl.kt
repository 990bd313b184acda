/*
 * Builds the table scene by delegating controls, actions, table data and expectant handling, and
 * picks the controls view from the active scene. observeControlsMode maps each table state to its
 * scene id and drops repeats, and flatMapLatest cancels the previous scene's flow when the id
 * changes. PREVIEW and CALC_POINTS both use the points flow, and an unknown id yields a single
 * HiddenControlsViewModel. The last distinctUntilChanged drops equal consecutive control models.
 */
package app.chat.scene

import app.player.view.PlayerControlsViewModel
import app.players.scene.GameEngineSceneContract
import game.client.GameClient
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The points, ChatScene, trade and CardScene parameters are read only by observeControlsMode. For
 * example, scene ids TRADE, TRADE, EARN_POINTS subscribe to the trade flow once and then switch to
 * the CardScene flow.
 */
internal class TableSceneImpl(
    override val gameClient: GameClient,
    private val expectantContract: ExpectantContract,
    private val controlsContract: ControlsContract,
    private val tableSceneContract: TableSceneContract,
    private val sceneActionsContract: SceneActionsContract,
    private val pointsSceneContract: CalcPointsScene,
    private val choosePartnerSceneContract: ChatScene,
    private val tradeSceneContract: TradeSceneContract,
    private val earnPointsSceneContract: CardScene
) : TableSceneControls,
    GameEngineSceneContract,
    ControlsContract by controlsContract,
    SceneActionsContract by sceneActionsContract,
    TableSceneContract by tableSceneContract,
    ExpectantContract by expectantContract {

    // Switches to the controls flow of the scene that is currently shown.
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeControlsMode(): Flow<PlayerControlsViewModel> =
        gameClient.observeTableState()
            .map { it.sceneInfo.sceneId }
            .distinctUntilChanged()
            .flatMapLatest { sceneType ->
                when (sceneType) {
                    "PREVIEW" -> pointsSceneContract.observeControlsModeCalcPoints()
                    "CHOOSE_PARTNER" -> choosePartnerSceneContract.observeState()
                    "TRADE" -> tradeSceneContract.observeControlsModeTrade()
                    "CALC_POINTS" -> pointsSceneContract.observeControlsModeCalcPoints()
                    "EARN_POINTS" -> earnPointsSceneContract.observeControlsModeEarnPoints()
                    else -> flowOf(PlayerControlsViewModel.HiddenControlsViewModel())
                }
            }
            .distinctUntilChanged()
}
