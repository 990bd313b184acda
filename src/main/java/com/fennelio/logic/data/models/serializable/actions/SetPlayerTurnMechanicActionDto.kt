package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.Serializable

// action-ul specializat pentru a controla le rândul cui este
// en: The specialized action for controlling whose turn it is
@Serializable
data class SetPlayerTurnMechanicActionDto(
    val tag: String,
    val playerIds: List<String>
) : MechanicActionDto()
