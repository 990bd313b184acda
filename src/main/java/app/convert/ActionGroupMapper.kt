package app.convert

import app.dto.CombinationToAnnounceStateDto
import app.mapper.toPlayerCardDto
import app.mapper.toPlayerCardState
import app.round.CombinationToAnnounceState

/**
 * combinations is always mapped. The accepted and declined lists stay null when absent, so null
 * and empty remain distinct after a round trip.
 */
fun CombinationToAnnounceStateDto.toModel(): CombinationToAnnounceState {
    return CombinationToAnnounceState(
        combinations = this.combinations.map { it.toPlayerCardState() },
        acceptedCombinations = this.acceptedCombinations?.map { it.toPlayerCardState() },
        declinedCombinations = this.declinedCombinations?.map { it.toPlayerCardState() }
    )
}

fun CombinationToAnnounceState.toDto(): CombinationToAnnounceStateDto {
    return CombinationToAnnounceStateDto(
        combinations = this.combinations.map { it.toPlayerCardDto() },
        acceptedCombinations = this.acceptedCombinations?.map { it.toPlayerCardDto() },
        declinedCombinations = this.declinedCombinations?.map { it.toPlayerCardDto() }
    )
}
