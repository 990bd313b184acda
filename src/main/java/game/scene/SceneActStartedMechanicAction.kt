package game.scene

import app.scene2.ActData

/** An act of the scene [sceneId] started; [actPayload] is its payload, if any. */
data class SceneActStartedMechanicAction(
    val sceneId: String,
    val actId: String,
    val actPayload: ActData?,
) : MechanicAction()
