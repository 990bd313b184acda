/*
 * Converts client-side act data between DTOs and models, mirroring the act mappers but over the
 * ClientActData hierarchy. The combination branch reuses the CombinationActDataDto and
 * CombinationActData converters defined in this same package, so both hierarchies share that type.
 * Players-turn client acts have their own converters here, which carry updated combinations as a
 * flat list rather than a map.
 */
package com.fennelio.logic.data.models.serializable.mappers.scenes

import com.fennelio.logic.data.models.scenes.ClientActData
import com.fennelio.logic.data.models.scenes.CombinationActData
import com.fennelio.logic.data.models.scenes.PlayersTurnClientActData
import com.fennelio.logic.data.models.serializable.mappers.mapFromDto
import com.fennelio.logic.data.models.serializable.mappers.mapToDto
import com.fennelio.logic.data.models.serializable.scenes.ClientActDataDto
import com.fennelio.logic.data.models.serializable.scenes.CombinationActDataDto
import com.fennelio.logic.data.models.serializable.scenes.PlayersTurnClientActDataDto
import com.zenvevan.data.models.exceptions.MechanicException

@Throws(MechanicException::class)
fun ClientActDataDto.mapFromDto(): ClientActData {
    // The first matching subtype wins; any other ClientActDataDto subtype throws
    // MechanicException.
    return when {
        this is CombinationActDataDto -> (this).mapFromDto()
        this is PlayersTurnClientActDataDto -> (this).mapFromDto()
        else -> {
            throw MechanicException("Can't support this act $this")
        }
    }
}

@Throws(MechanicException::class)
fun ClientActData.mapToDto(): ClientActDataDto {
    return when {
        this is CombinationActData -> (this).mapToDto()
        this is PlayersTurnClientActData -> (this).mapToDto()
        else -> {
            throw MechanicException("Can't support this act $this")
        }
    }
}

fun PlayersTurnClientActDataDto.mapFromDto(): PlayersTurnClientActData {
    return PlayersTurnClientActData(
        playerTurnIds = playerTurnIds,
        updatedCombinations = updatedCombinations?.map { it.mapFromDto() }
    )
}

fun PlayersTurnClientActData.mapToDto(): PlayersTurnClientActDataDto {
    return PlayersTurnClientActDataDto(
        playerTurnIds = playerTurnIds,
        updatedCombinations = updatedCombinations?.map { it.mapToDto() }
    )
}
