/*
 * Lists the three game types: single, server and tutorial.
 */
package game

enum class GameType {
    SINGLE,
    SERVER,
    TUTORIAL,
}
