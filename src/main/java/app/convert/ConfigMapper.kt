/*
 * Maps the last bribe state between DTO and model, copying both player ids and converting each
 * card with toCardState or toCardDto in its original order.
 */
package app.convert

import app.dto.LastBribeStateDto
import app.mapper.toCardDto
import app.mapper.toCardState
import app.round.LastBribeState

fun LastBribeStateDto.toModel(): LastBribeState {
    return LastBribeState(
        whoPutFirstCardPlayerId = this.whoPutFirstCardPlayerId,
        whoGotBribePlayerId = this.whoGotBribePlayerId,
        cards = this.cards.map { it.toCardState() }
    )
}

fun LastBribeState.toDto(): LastBribeStateDto {
    return LastBribeStateDto(
        whoPutFirstCardPlayerId = this.whoPutFirstCardPlayerId,
        whoGotBribePlayerId = this.whoGotBribePlayerId,
        cards = this.cards.map { it.toCardDto() }
    )
}
