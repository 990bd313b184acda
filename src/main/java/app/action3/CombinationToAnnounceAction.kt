/*
 * Game action listing combinations to announce, with nullable accepted and declined lists
 * alongside.
 */
package app.action3

import app.combination.Combination

data class CombinationToAnnounceAction(
    val combinations: List<Combination>,
    val acceptedCombinations: List<Combination>?,
    val declinedCombinations: List<Combination>?
) : GameAction()
