/*
 * Pairs scene and act identifiers with client-side scene and act data, both nullable.
 */
package app.sceneinfo

import app.scene2.ClientActData
import app.scene2.PlayersSceneData

data class ClientSceneInfo(
    val sceneId: SceneType,
    val actId: ActType?,
    val sceneData: PlayersSceneData?,
    val actData: ClientActData?
)
