/*
 * Converts act data between its serializable DTO forms and the logic-layer models, in both
 * directions. The two top-level functions dispatch on the runtime subtype to the per-type
 * converters below. Those converters copy player turn ids as they are and convert each nested
 * combination element through the imported mapFromDto and mapToDto. Any subtype outside the two
 * handled ones raises MechanicException instead of being dropped.
 */
package com.fennelio.logic.data.models.serializable.mappers.scenes

import com.fennelio.logic.data.models.scenes.ActData
import com.fennelio.logic.data.models.scenes.CombinationActData
import com.fennelio.logic.data.models.scenes.PlayersTurnActData
import com.fennelio.logic.data.models.serializable.mappers.mapFromDto
import com.fennelio.logic.data.models.serializable.mappers.mapToDto
import com.fennelio.logic.data.models.serializable.scenes.ActDataDto
import com.fennelio.logic.data.models.serializable.scenes.CombinationActDataDto
import com.fennelio.logic.data.models.serializable.scenes.PlayersTurnActDataDto
import com.zenvevan.data.models.exceptions.MechanicException

@Throws(MechanicException::class)
fun ActDataDto.mapFromDto(): ActData {
    // Branches are tested in order and the smart cast selects the concrete overload; a DTO of any
    // other subtype reaches else and throws with the act's string form in the message.
    return when {
        this is CombinationActDataDto -> (this).mapFromDto()
        this is PlayersTurnActDataDto -> (this).mapFromDto()
        else -> {
            throw MechanicException("Can't support this act $this")
        }
    }
}

fun ActData.mapToDto(): ActDataDto {
    return when {
        this is CombinationActData -> (this).mapToDto()
        this is PlayersTurnActData -> (this).mapToDto()
        else -> {
            throw MechanicException("Can't support this act $this")
        }
    }
}

fun CombinationActDataDto.mapFromDto(): CombinationActData {
    return CombinationActData(
        playerTurnIds = playerTurnIds,
        combinations = combinations.map { it.mapFromDto() }
    )
}

fun CombinationActData.mapToDto(): CombinationActDataDto {
    return CombinationActDataDto(
        playerTurnIds = playerTurnIds,
        combinations = combinations.map { it.mapToDto() }
    )
}

fun PlayersTurnActDataDto.mapFromDto(): PlayersTurnActData {
    return PlayersTurnActData(
        playerTurnIds = playerTurnIds,
        updatedCombinations = updatedCombinations?.mapValues { (_, value) ->
            value.map { it.mapFromDto() }
        },
    )
}

fun PlayersTurnActData.mapToDto(): PlayersTurnActDataDto {
    return PlayersTurnActDataDto(
        playerTurnIds = playerTurnIds,
        updatedCombinations = updatedCombinations?.mapValues { (_, value) ->
            value.map { it.mapToDto() }
        }
    )
}
