/*
 * Field-less singleton termination reason, serialized under the RECREATE_GAME discriminator;
 * toString gives a readable name.
 */
package com.zenvevan.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(RECREATE_GAME_TYPE)
object RecreateGameReason : TerminationGameReason() {

    override fun toString(): String {
        return "RecreateGameReason"
    }
}
