/*
 * Carries a scene id plus an optional act id, client scene data and act data, all defaulting to
 * null.
 */
package com.fennelio.logic.data.models.table.scene

import com.fennelio.logic.data.models.scenes.ActData
import com.fennelio.logic.data.models.scenes.ClientSceneData

data class ClientSceneInfo(
   val sceneId: String,
   val actId: String? = null,
   val sceneData: ClientSceneData? = null,
   val actData: ActData? = null
)
