/*
 * Carries one combination's identity, type and state, plus optional points, cards, reason and
 * player count that default to null.
 */
package app.combination.dto

import app.combination.CombinationState
import app.combination.CombinationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the Kotlin package, identifies this class when serialized.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.combinations.CombinationDetailsDto")
data class CombinationDetailsDto(
  val id: String,
  val type: CombinationType,
  val state: CombinationState,
  val points: Int? = null,
  val cards: List<Int>? = null,
  val reason: String? = null,
  val numberOfPlayer: Int? = null,
)
