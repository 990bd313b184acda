/*
 * Declaration order drives comparison by ordinal: WARNING sorts before ERROR, which sorts before
 * HIDDEN.
 */
package diagnostics

enum class Severity {
    WARNING,
    ERROR,
    HIDDEN,
}
