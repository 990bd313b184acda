/*
 * Field-less singleton serialized as NEW_PARTY; it extends no reason base class.
 */
package com.zenvevan.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(NEW_PARTY_TYPE)
object RestartGameReason {

    override fun toString(): String {
        return "RestartGameReason"
    }
}
