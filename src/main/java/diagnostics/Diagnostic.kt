/*
 * Orders diagnostics by severity first and, when severities are equal, puts active diagnostics
 * before inactive ones.
 */
package diagnostics

abstract class Diagnostic : Comparable<Diagnostic> {
    /** How severe diagnostics is. */
    abstract val severity: Severity

    /** Whether the diagnostic is active. */
    abstract val isActive: Boolean

    /**
     * Example: two ERROR diagnostics where this one is inactive and the other is active yield 1,
     * so this one sorts after the other.
     */
    override fun compareTo(other: Diagnostic): Int {
        val severityOrder = severity.compareTo(other.severity)
        return if (severityOrder == 0) {
            when {
                !isActive && other.isActive -> 1
                isActive && !other.isActive -> -1
                else -> 0
            }
        } else severityOrder
    }
}
