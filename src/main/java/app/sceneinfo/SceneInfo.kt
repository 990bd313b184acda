/*
 * Server-side scene record in which every field except sceneId is optional and defaults to null.
 */
package app.sceneinfo

import app.scene2.ActData
import app.scene2.SceneData

data class SceneInfo(val sceneId: SceneType,
                     val previousSceneId: SceneType? = null,
                     val actId: ActType? = null,
                     val sceneData: SceneData? = null,
                     val actData: ActData? = null)
