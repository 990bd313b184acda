/*
 * Groups several point clauses into one, tagged "composite" when serialized.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("composite")
data class CompositeClauseDto(val clauses: List<PointClauseDto>) : PointClauseDto()
