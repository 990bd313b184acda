/*
 * Converts the whole client state and the saved app state between DTO and model by calling the
 * per-part mappers in this package. The saved state pairs a table encoded by CardCodec with the
 * client state, and its two functions call toModel or toDto on that client state. Optional
 * sub-states stay null when absent.
 */
package app.convert

import app.convert2.toRoute
import app.convert2.toRouteDto
import app.dto.ClientAppSavedStateDto
import app.dto.ClientStateDto
import app.mapper.CardCodec
import app.mapper.toDomainMessage
import app.mapper.toModelMessage
import app.player.view.ClientAppSavedState
import app.round.ClientState
import app.validation.ValidationMessage

/**
 * Nullable flags are read with == true, so missing flags become false. Expectants go through
 * toPayload, and buffered actions go through mapFromDto, which throws for unsupported action
 * types.
 */
fun ClientStateDto.toModel(): ClientState {
    return ClientState(
        config = this.config.toModel(),
        messages = this.messages.map { message -> message.toDomainMessage() },
        infoMessage = this.infoMessage?.toDomainMessage(),
        expectants = this.expectants.map { action -> action.toPayload() },
        bufferedActions = this.bufferedActions.map { action -> action.mapFromDto() },
        isForeground = this.isForeground == true,
        isSceneActive = this.isSceneActive == true,
        chatOpened = this.chatOpened == true,
        settingsOpened = this.settingsOpened == true,
        combinations = this.combinations?.toModel(),
        lastBribe = this.lastBribe?.toModel(),
        gameInfo = this.gameInfo?.toModel(),
        processingCard = this.processingCard?.toRoute(),
        error = this.error?.toModel(),
        tutorial = this.tutorial,
    )
}

/**
 * CardCodec decodes the table before the client state is mapped.
 */
fun ClientAppSavedStateDto.toWrapper(): ClientAppSavedState {
    return ClientAppSavedState(CardCodec.decode(this.table), this.clientState.toModel())
}

fun ClientAppSavedState.toDtoWrapper(): ClientAppSavedStateDto {
    return ClientAppSavedStateDto(CardCodec.encode(this.table), this.clientState.toDto())
}

/**
 * An info message that is a ValidationMessage is not written, so it is gone after a reload. A
 * false chatOpened or settingsOpened is written as null, while isForeground and isSceneActive are
 * written as they are.
 */
fun ClientState.toDto(): ClientStateDto {
    return ClientStateDto(
        config = this.config.toDto(),
        messages = this.messages.map { message -> message.toModelMessage() },
        infoMessage = this.infoMessage?.takeIf { it !is ValidationMessage }?.toModelMessage(),
        expectants = this.expectants.map { action -> action.toTarget() },
        bufferedActions = this.bufferedActions.map { action -> action.mapToDto() },
        isForeground = this.isForeground,
        isSceneActive = this.isSceneActive,
        chatOpened = this.chatOpened.takeIf { it },
        settingsOpened = this.settingsOpened.takeIf { it },
        combinations = this.combinations?.toDto(),
        lastBribe = this.lastBribe?.toDto(),
        gameInfo = this.gameInfo?.toDto(),
        processingCard = this.processingCard?.toRouteDto(),
        error = this.error?.toDto(),
        tutorial = this.tutorial
    )
}
