package game.scene

/** The scene with [sceneId] started. */
data class SceneStartedMechanicAction(val sceneId: String) : MechanicAction()
