/*
 * Stateless singleton termination reason, serialized under the GAME_FINISHED_TYPE name, holding no
 * player data.
 */
package com.zenvevan.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("GAME_FINISHED_TYPE")
object GameFinishedReason : TerminationGameReason() {
    override fun toString() = "GameFinishedReason"
}
