/*
 * Sealed contract exposing players' hands keyed by player id.
 */
package app.scene2

import cards2.GameCard

sealed interface PlayersCards {
    val playersCards: Map<String, List<GameCard>>
}
