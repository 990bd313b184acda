/*
 * Base for diagnostics that are always active, so they sort ahead of inactive diagnostics of equal
 * severity.
 */
package diagnostics

abstract class ActiveDiagnostic : Diagnostic() {
    override val isActive: Boolean = true
}
