/*
 * Lightweight serializable reference to a combination: id, type and an optional card list that
 * defaults to null.
 */
package app.combination.dto

import app.combination.CombinationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.combinations.CombinationDto")
data class CombinationDto(
  val id: String,
  val type: CombinationType,
  val cards: List<Int>? = null,
)
