/*
 * Wraps a plain integer as a point clause, the simplest term in a sum.
 */
package com.fennelio.logic.client.data.models

data class ValuePointClause(override val value: Int) : PointClause
