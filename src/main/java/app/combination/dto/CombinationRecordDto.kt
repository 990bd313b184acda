/*
 * Serializable record pairing a combination's id, type and state with a required Float value; it
 * has no optional fields.
 */
package app.combination.dto

import app.combination.CombinationState
import app.combination.CombinationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.combinations.CombinationRecordDto")
data class CombinationRecordDto(
  val id: String,
  val type: CombinationType,
  val state: CombinationState,
  val value: Float,
)
