/*
 * Builds one scene object from five injected contracts using Kotlin class delegation, so calls on
 * those interfaces go straight to their delegates; ChoosePartnerScene and GameEngineSceneContract
 * have no delegate here, and the constructor supplies gameClient.
 */
package app.chat.scene

import app.players.scene.GameEngineSceneContract
import game.client.GameClient

internal class CompositeSceneFacade(
    override val gameClient: GameClient,
    private val sceneActionsContract: SceneActionsContract,
    private val playersSceneContract: PlayersSceneContract,
    private val expectantContract: ExpectantContract,
    private val earnPointsSceneContract: CardScene,
    private val tableSceneContract: TableSceneContract
) : CardScene by earnPointsSceneContract,
    TableSceneContract by tableSceneContract,
    ExpectantContract by expectantContract,
    SceneActionsContract by sceneActionsContract,
    PlayersSceneContract by playersSceneContract,
    ChoosePartnerScene,
    GameEngineSceneContract
