/*
 * Saves and restores the client app state. Restoring maps the table and passes the current
 * player's id into the payload mapping, which chat messages need. Saving converts only the
 * payload.
 */
package com.fennelio.logic.client.data.models.serializable.mappers

import com.fennelio.logic.client.data.models.ClientAppSavedState
import com.fennelio.logic.client.data.models.ClientPayload
import com.fennelio.logic.client.data.models.messages.ValidationMessage
import com.fennelio.logic.client.data.models.serializable.ClientAppSavedStateDto
import com.fennelio.logic.client.data.models.serializable.ClientPayloadDto
import com.fennelio.logic.data.models.serializable.mappers.mapFromDto
import com.fennelio.logic.data.models.serializable.mappers.mapToDto
import com.fennelio.logic.data.models.serializable.table.currentPlayer
import com.zenvevan.data.models.exceptions.MechanicException

/**
 * Declared so that Java callers see MechanicException, which can come from the nested table or
 * payload mappings.
 */
@Throws(MechanicException::class)
fun ClientAppSavedStateDto.mapFromDto(): ClientAppSavedState {
    return ClientAppSavedState(
        table = this.table.mapFromDto(),
        clientPayload = this.clientPayload.mapFromDto(
            currentPlayerId = this.table.currentPlayer.userInfo.playerId
        ),
    )
}

fun ClientPayload.mapToDto(): ClientPayloadDto {
    return ClientPayloadDto(
        config = config.mapToDto(),
        messages = messages.map { it.mapToDto() },
        // Validation messages are not stored
        infoMessage = infoMessage?.takeIf { it !is ValidationMessage }?.mapToDto(),
        expectants = expectants.map { it.mapToDto() },
        bufferedActions = bufferedActions.map { it.mapToDto() },
        chatOpened = chatOpened,
        settingsOpened = settingsOpened,
        isForeground = isForeground,
        combinations = combinations?.mapToDto(),
        error = error?.mapToDto(),
        tutorial = tutorial,
    )
}

/**
 * Only messages use currentPlayerId, and null combinations or error stay null.
 */
@Throws(MechanicException::class)
fun ClientPayloadDto.mapFromDto(currentPlayerId: String): ClientPayload {
    return ClientPayload(
        config = config.mapFromDto(),
        messages = messages.map { it.mapFromDto(currentPlayerId) },
        infoMessage = infoMessage?.mapFromDto(),
        expectants = this.expectants.map { it.mapFromDto() },
        bufferedActions = this.bufferedActions.map { it.mapFromDto() },
        chatOpened = chatOpened,
        settingsOpened = settingsOpened,
        isForeground = isForeground,
        combinations = combinations?.mapFromDto(),
        error = error?.mapFromDto(),
        tutorial = tutorial,
    )
}
