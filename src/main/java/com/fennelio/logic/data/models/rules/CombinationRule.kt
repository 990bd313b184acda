/*
 * Rule yielding an optional boolean, ordered only by priority, lowest first.
 */
package com.fennelio.logic.data.models.rules

data class CombinationRule(
    override val priority: Int,
    override val result: Boolean?,
    override val valid: Boolean
) : Rule<Boolean?> {
    override fun compareTo(other: Rule<Boolean?>): Int {
        return this.priority - other.priority
    }

}
