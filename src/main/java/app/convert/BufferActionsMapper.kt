/*
 * Dispatches buffered actions between their DTO and model forms by runtime type, and supports only
 * mechanic actions and error actions.
 */
package app.convert

import app.action.BaseAction
import app.action2.MechanicActionDto
import app.action3.ErrorAction
import app.buffer.BufferedAction
import errors.CombinationNotFoundException
import app.mapper.toModelOperation
import app.mapper.toProtoOperation
import app.mechanics.MechanicAction
import dto.ErrorActionDto

/**
 * Any other BufferedAction type throws CombinationNotFoundException with the value in its message,
 * so a new buffered action type needs a branch here and in mapToDto.
 */
fun BufferedAction.mapFromDto(): BaseAction {
    return when (this) {
        is MechanicActionDto -> this.toProtoOperation()
        is ErrorActionDto -> this.toRequest()
        else -> throw CombinationNotFoundException("BufferActionsMapper: mapFromDto is not supported for $this")
    }
}

/**
 * Mirrors mapFromDto: MechanicAction goes through toModelOperation, ErrorAction through toDto, and
 * anything else throws.
 */
fun BaseAction.mapToDto(): BufferedAction {
    return when (this) {
        is MechanicAction -> this.toModelOperation()
        is ErrorAction -> this.toDto()
        else -> throw CombinationNotFoundException("BufferActionsMapper: mapToDto is not supported for $this")
    }
}
