/*
 * Serializable ExpectantDto variant that carries one player's id, that player's stateful
 * combinations, and the overridden isFinished flag.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.data.models.serializable.table.combinations.StatefulCombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses the serial name "combinationChoice" as the type discriminator when
 * this class is encoded polymorphically as an ExpectantDto.
 */
@Serializable
@SerialName("combinationChoice")
data class CombinationChoiceExpectantDto(
    val playerId: String,
    val combinations: List<StatefulCombinationDto>,
    override val isFinished: Boolean
) : ExpectantDto()
