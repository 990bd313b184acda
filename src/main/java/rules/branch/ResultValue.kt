/*
 * Pairs a result with an integer priority; R is covariant (out).
 */
package rules.branch

data class ResultValue<out R>(
    val priority: Int,
    val result: R
)
