/*
 * Converts the combination-announcement round state between its DTO and model forms in both
 * directions, mapping each element with toCombination or toCombinationDto.
 */
package app.convert

import app.dto.CombinationToAnnounceStateDto
import app.mapper.toCombination
import app.mapper.toCombinationDto
import app.round.CombinationToAnnounceState

/**
 * The combinations list is always mapped, while null accepted or declined lists stay null rather
 * than becoming empty, so null and empty stay distinct after a round trip.
 */
fun CombinationToAnnounceStateDto.toModel(): CombinationToAnnounceState {
    return CombinationToAnnounceState(
        combinations = this.combinations.map { it.toCombination() },
        acceptedCombinations = this.acceptedCombinations?.map { it.toCombination() },
        declinedCombinations = this.declinedCombinations?.map { it.toCombination() }
    )
}

/**
 * Each list is copied into a mutable list for the DTO, and null lists pass through as null.
 */
fun CombinationToAnnounceState.toDto(): CombinationToAnnounceStateDto {
    return CombinationToAnnounceStateDto(
        combinations = this.combinations.map { it.toCombinationDto() }.toMutableList(),
        acceptedCombinations = this.acceptedCombinations?.map { it.toCombinationDto() }?.toMutableList(),
        declinedCombinations = this.declinedCombinations?.map { it.toCombinationDto() }?.toMutableList()
    )
}
