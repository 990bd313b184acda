/*
 * Point clause with the serial name "combination", pairing a combination with points that default
 * to null.
 */
package app.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("combination")
class CombinationPointClauseDto(
    val combination: CombinationDto,
    val points: Int? = null,
) : PointClauseDto()
