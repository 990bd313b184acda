/*
 * Contract for comparable rules with a validity flag, a priority and an optional result.
 */
package app.rules2

interface Rule<R>: Comparable<Rule<R>> {
    fun isValid(): Boolean
    val priority: Int
    val result: R?
}
