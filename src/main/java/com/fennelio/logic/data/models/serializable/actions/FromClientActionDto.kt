/*
 * Sealed base for client actions; every subclass must supply the sending player's id.
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.Serializable

/**
 * Действие, приходящее от клиента
 */
@Serializable
sealed class FromClientActionDto{
    abstract val playerId: String
}
