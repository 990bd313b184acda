/*
 * Copies the game info state, made of trump, the suit-choosing player id and the shuffling player
 * id, between DTO and model with no field conversion.
 */
package app.convert

import app.dto.GameInfoStateDto
import app.round.GameInfoState

fun GameInfoStateDto.toModel(): GameInfoState {
    return GameInfoState(
        whoChoseSuitPlayerId = this.whoChoseSuitPlayerId,
        trump = this.trump,
        whoShuffleCardsPlayerId = this.whoShuffleCardsPlayerId
    )
}

fun GameInfoState.toDto(): GameInfoStateDto {
    return GameInfoStateDto(
        trump = this.trump,
        whoChoseSuitPlayerId = this.whoChoseSuitPlayerId,
        whoShuffleCardsPlayerId = this.whoShuffleCardsPlayerId
    )
}
