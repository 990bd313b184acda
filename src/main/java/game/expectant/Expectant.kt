/*
 * Sealed base whose subclasses each carry a string id.
 */
package game.expectant

sealed class Expectant {
    abstract val id: String
}
