package app.mechanics

/**
 * @param currentTurnPlayerId id of the player whose turn it is
 */
data class PlayerReadyMechanicAction(override val currentTurnPlayerId: String) : MechanicAction(),
    SceneMatchMechanicAction, CurrentTurnMechanicAction {
    /**
     * Accepted only in PREVIEW and CALC_POINTS; any other scene id returns false.
     */
    override fun isSceneAllowed(sceneId: String): Boolean =
        listOf("PREVIEW", "CALC_POINTS").contains(sceneId)

}
