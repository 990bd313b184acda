/*
 * Wraps a chosen suit as a rule ordered by priority, lower first, with ties broken by the count of
 * same-suit cards, larger first.
 */
package app.rules2

import cards2.Suit

import errors.CombinationNotFoundException

data class SuitRule (
    private val countOfSameSuitCards: Int,
    override val priority: Int,
    override val result: Suit?,
    private val valid: Boolean
        ) : Rule<Suit>
{
    override fun isValid(): Boolean {
        return valid
    }

    override fun compareTo(other: Rule<Suit>): Int {

        // Any non-SuitRule throws rather than being ordered.
        if(other !is SuitRule) {
            throw CombinationNotFoundException("Can't cast to SuitRule")
        }

        val rulePriority = priority - other.priority

        if(rulePriority == 0) {
            val thisCardsCount = countOfSameSuitCards
            val otherCardsCount = other.countOfSameSuitCards

            // With equal priorities, count 4 against 2 gives -2, so this rule sorts first.
            return otherCardsCount - thisCardsCount
        }
        return rulePriority
    }
}
