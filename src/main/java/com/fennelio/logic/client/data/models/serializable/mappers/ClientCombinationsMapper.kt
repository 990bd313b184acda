/*
 * Converts combination-announcement state between its serializable DTO and the client model, in
 * both directions; each nested element goes through the mapFromDto or mapToDto extension imported
 * from the shared mappers package.
 */
package com.fennelio.logic.client.data.models.serializable.mappers

import com.fennelio.logic.client.data.models.ClientCombinations
import com.fennelio.logic.client.data.models.serializable.CombinationToAnnounceStateDto
import com.fennelio.logic.data.models.serializable.mappers.mapFromDto
import com.fennelio.logic.data.models.serializable.mappers.mapToDto

/**
 * The DTO's combinations list becomes playerCombinations, and a null accepted or declined list
 * stays null instead of becoming empty, so an absent list remains distinct from an empty one.
 */
fun CombinationToAnnounceStateDto.mapFromDto(): ClientCombinations {
    return ClientCombinations(
        playerCombinations = combinations.map { it.mapFromDto() },
        acceptedCombinations = if (acceptedCombinations != null)
            acceptedCombinations.map { it.mapFromDto() } else null,
        declinedCombinations = if (declinedCombinations != null)
            declinedCombinations.map { it.mapFromDto() } else null,
    )
}

/**
 * Mirrors the DTO-to-model mapping: playerCombinations is written back under the name
 * combinations, with the same null handling for both optional lists.
 */
fun ClientCombinations.mapToDto(): CombinationToAnnounceStateDto {
    return CombinationToAnnounceStateDto(
        combinations = playerCombinations.map { it.mapToDto() },
        acceptedCombinations = if (acceptedCombinations != null)
            acceptedCombinations.map { it.mapToDto() } else null,
        declinedCombinations = if (declinedCombinations != null)
            declinedCombinations.map { it.mapToDto() } else null,
    )
}
