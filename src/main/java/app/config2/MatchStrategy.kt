/*
 * Selects how EventSubscribe compares an incoming path: whole-string equality or prefix match.
 */
package app.config2

enum class MatchStrategy {
    EQUALS, START_WITH
}
