/*
 * Rule that passes when, for each requested CardType, the hand holds at least that many cards with
 * that name, of any suit. The one-argument CardType constructor sets the count to one.
 */
package com.fennelio.logic.data.models.rules.rule.builder.suit

import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.zenvevan.data.models.table.cards.GameCard

/**
 * Checks if the Player can create a combination with his cards
 */
internal class NecessaryCardTypeRule(
    private val playerCards: List<GameCard>,
    vararg cardTypes: CardType
) :
    CheckRule {

    class CardType(val count: Int, val cardName: GameCard.CardName) {
        constructor(cardName: GameCard.CardName) : this(1, cardName)
    }

    private val cardTypes: List<CardType>

    init {
        // Building the rule with no card types throws IllegalArgumentException.
        require(cardTypes.isNotEmpty()) { "Please add a NecessaryCardType" }
        this.cardTypes = cardTypes.toList()
    }

    override fun <R> validate(controller: ResultController<R>): Boolean {
        // Once a type fails, validated stays false and the later types are not counted. Example:
        // requiring two KINGs with one king in hand gives false.
        var validated = true
        cardTypes.forEach { validatedCard ->
            if (validated) {
                val amountsInHand = playerCards.filter { it.name == validatedCard.cardName }
                // A count of zero or less always passes, since a list size is never negative.
                validated = amountsInHand.size >= validatedCard.count
            }
        }
        return validated
    }
}
