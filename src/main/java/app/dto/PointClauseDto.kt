/*
 * Sealed serializable base for point clauses, subclasses told apart by serial name.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
sealed class PointClauseDto
