package game.scene

/** The scene with [sceneId] ended. */
data class SceneEndedMechanicAction(val sceneId: String) : MechanicAction()
