/*
 * Common contract for comparable rules carrying a priority, a typed result and a validity flag.
 */
package com.fennelio.logic.data.models.rules

interface Rule<R> : Comparable<Rule<R>> {

    val priority: Int
    val result: R
    val valid: Boolean

}
