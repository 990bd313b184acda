/*
 * Holds a point clause made of a single integer value.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name tags this subclass when point clauses are encoded polymorphically.
 */
@Serializable
@SerialName("value")
data class ValuePointClauseDto(val value: Int) : PointClauseDto()
