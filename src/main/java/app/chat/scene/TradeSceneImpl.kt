/*
 * Implements the trade scene actions purely through delegation: each member of the five listed
 * contracts forwards to its constructor object, and the class adds only the gameClient property.
 * It has no body, so behaviour changes belong in the delegates.
 */
package app.chat.scene

import app.players.scene.GameEngineSceneContract
import game.client.GameClient

internal class TradeSceneImpl(
    override val gameClient: GameClient,
    private val expectantContract: ExpectantContract,
    private val tradeSceneDelegate: TradeSceneContract,
    private val sceneActionsContract: SceneActionsContract,
    private val tableSceneContract: TableSceneContract,
    private val playersSceneContract: PlayersSceneContract,
) : TradeSceneActions,
    GameEngineSceneContract,
    PlayersSceneContract by playersSceneContract,
    TableSceneContract by tableSceneContract,
    ExpectantContract by expectantContract,
    TradeSceneContract by tradeSceneDelegate,
    SceneActionsContract by sceneActionsContract
