package game.scene

/** The act with [actId] ended. */
data class SceneActEndedMechanicAction(val actId: String) : MechanicAction()
