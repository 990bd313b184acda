/*
 * Converts act data between the server form, whose updated combinations are a map keyed by player
 * id, and the client form, which holds one player's combinations. CombinationActData passes
 * through unchanged both ways, and any other unknown subtype throws MechanicException.
 */
package com.fennelio.logic.data.models.scenes.mappers

import com.fennelio.logic.data.models.scenes.ActData
import com.fennelio.logic.data.models.scenes.ClientActData
import com.fennelio.logic.data.models.scenes.CombinationActData
import com.fennelio.logic.data.models.scenes.PlayersTurnActData
import com.fennelio.logic.data.models.scenes.PlayersTurnClientActData
import com.zenvevan.data.models.exceptions.MechanicException

import h.b.a.i.b.j.b.r

fun ActData.mapToClientData(clientAction: r): ClientActData =
    when (this) {
        is CombinationActData -> this
        is PlayersTurnActData -> mapToClientData(clientAction)
        else -> throw MechanicException("Can't map this act data in SceneData.mapToClientData, $this")
    }

fun ClientActData.mapFromClientData(playerId: String): ActData =
    when (this) {
        is CombinationActData -> this
        is PlayersTurnClientActData -> mapFromClientData(playerId)
        else -> throw MechanicException("Can't map this scene data in SceneData.mapFormClientData, $this")
    }

private fun PlayersTurnClientActData.mapFromClientData(playerId: String): PlayersTurnActData =
    PlayersTurnActData(
        playerTurnIds = playerTurnIds,
        updatedCombinations = updatedCombinations?.let { mapOf(playerId to it) },
    )

private fun PlayersTurnActData.mapToClientData(clientAction: r): PlayersTurnClientActData =
    PlayersTurnClientActData(
        playerTurnIds = playerTurnIds,
        updatedCombinations = updatedCombinations?.getValue(clientAction.playerFilter),
    )
