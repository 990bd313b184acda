/*
 * Game action for a put card, optionally carrying accepted and declined combinations, both
 * defaulting to null.
 */
package app.action3

import app.combination.Combination
import cards2.ProcessingCard

data class CardPutAction(
    val card: ProcessingCard,
    val acceptedCombinations: List<Combination>? = null,
    val declinedCombinations: List<Combination>? = null
) : GameAction()
