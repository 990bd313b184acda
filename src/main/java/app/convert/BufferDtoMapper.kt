/*
 * Wraps and unwraps an error action's inner error state, using the ErrorState mappers in both
 * directions.
 */
package app.convert

import app.action3.ErrorAction
import dto.ErrorActionDto

fun ErrorActionDto.toRequest(): ErrorAction {
    return ErrorAction(
        error = this.error.toModel()
    )
}

fun ErrorAction.toDto(): ErrorActionDto {
    return ErrorActionDto(
        error = this.error.toDto()
    )
}
