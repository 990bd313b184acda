/*
 * Converts client-side act data into the server-side ActData form. Player-turn data is rebuilt
 * with its updated combinations keyed by the acting player's id. Combination data passes through
 * unchanged, and any other subtype raises CombinationNotFoundException.
 */
package scene.mapping

import app.action.PlayersCardsProvider
import app.scene2.ActData
import app.scene2.ClientActData
import app.scene2.CombinationActData
import app.scene2.PlayersTurnActData
import app.scene2.PlayersTurnClientActData
import errors.CombinationNotFoundException

fun ClientActData.mapSceneDataToForm(
        payload: PlayersCardsProvider
): ActData {

    return when (this) {
        is PlayersTurnClientActData -> mapFormLeafToForm(this, payload)
        is CombinationActData -> this
        else -> throw CombinationNotFoundException(
                "Can't map this scene data in SceneData.mapFormClientData, $this")
    }
}

private fun mapFormLeafToForm(
        sceneForm: PlayersTurnClientActData,
        payload: PlayersCardsProvider
): PlayersTurnActData {

    // A null updatedCombinations stays null rather than becoming an empty map; otherwise the
    // result is a single-entry map keyed by payload.playerId.
    val combinationsById = sceneForm.updatedCombinations?.let {
        return@let mapOf(payload.playerId to it)
    }

    return PlayersTurnActData(
            playerTurnIds = sceneForm.playerTurnIds,
            updatedCombinations = combinationsById
    )
}
