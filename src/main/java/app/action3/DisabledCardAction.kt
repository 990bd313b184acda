/*
 * Game action wrapping a single GameCard; as a data class, equality compares that card.
 */
package app.action3

import cards2.GameCard

data class DisabledCardAction(val card: GameCard) : GameAction()
