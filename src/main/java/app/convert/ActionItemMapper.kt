/*
 * Maps error state between DTO and model, copying reason and message and converting userInfo only
 * when it is present.
 */
package app.convert

import app.convert2.toItemBlock
import app.convert2.toItemDto
import app.dto.ErrorStateDto
import app.round.ErrorState

/**
 * A null userInfo stays null; otherwise toItemDto builds the model value.
 */
fun ErrorStateDto.toModel(): ErrorState {
    return ErrorState(
        userInfo = this.userInfo?.toItemDto(),
        reason = this.reason,
        message = this.message
    )
}

fun ErrorState.toDto(): ErrorStateDto {
    return ErrorStateDto(
        userInfo = this.userInfo?.toItemBlock(),
        reason = this.reason,
        message = this.message
    )
}
