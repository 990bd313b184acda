/*
 * Exposes one game client to both the progress and the game-engine scene contracts.
 */
package app.players.scene

import app.chat.scene.ProgressContract
import game.client.GameClient

class GameClientHolder(
    override val gameClient: GameClient,
) : ProgressContract, GameEngineSceneContract
