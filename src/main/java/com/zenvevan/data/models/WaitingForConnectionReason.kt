/*
 * Field-less singleton termination reason, encoded as WAITING_FOR_CONNECTION_TYPE; toString
 * returns a fixed readable name.
 */
package com.zenvevan.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(WAITING_FOR_CONNECTION_TYPE)
object WaitingForConnectionReason : TerminationGameReason() {

    override fun toString(): String {
        return "WaitingForConnectionReason"
    }
}
