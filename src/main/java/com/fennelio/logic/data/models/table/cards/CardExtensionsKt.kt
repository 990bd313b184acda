/*
 * Card helpers that filter lists by name or suit and score a card in a trick. getGrowth ranks
 * cards to decide the trick, and getPoint gives a card's point value. Both depend on the trump
 * suit, and both throw IllegalStateException for any name outside seven to ace.
 */
package com.fennelio.logic.data.models.table.cards

import com.zenvevan.data.models.table.cards.GameCard
import com.zenvevan.data.models.table.cards.GameCard.CardName.*
import com.zenvevan.data.models.table.cards.Suit

fun List<GameCard>.filterByCardName(vararg name: GameCard.CardName) =
    filter(byCardNamePredicate(*name))

/**
 * A card matches when its name equals any given name, so passing no names matches nothing.
 */
fun byCardNamePredicate(vararg types: GameCard.CardName): (GameCard) -> Boolean = { included -> types.any { it == included.name } }

fun List<GameCard>.filterBySuit(vararg suit: Suit) =
    filter(bySuitPredicate(*suit))

fun bySuitPredicate(vararg types: Suit): (GameCard) -> Boolean = { included -> types.any { it == included.suit } }

// Strength of the card in a trick: trump cards rank by trump order, cards of the led suit
// by plain order, any other card is 0.
fun GameCard.getGrowth(trump: Suit, firstCardSuit: Suit): Int {
    // The first value is the trump order and the second the plain order; for example, a trump jack
    // (15) beats a trump nine (14) and a trump ace (13).
    val (notCommon, suitGrowth) = when (name) {
        ACE -> Pair(13, 7)
        KING -> Pair(11, 5)
        DAME -> Pair(10, 4)
        JACK -> Pair(15, 3)
        TEN -> Pair(12, 6)
        NINE -> Pair(14, 2)
        EIGHT -> Pair(9, 1)
        SEVEN -> Pair(8, 0)
        else -> throw IllegalStateException("Invalid index playerId in Card.getGrowth()")
    }

    val currentSuitIsTrump = trump == suit
    val currentSuitIsFirstCard = firstCardSuit == suit

    // Trump is checked first, so when trump is also the led suit the trump order wins.
    return when {
        currentSuitIsTrump -> notCommon
        currentSuitIsFirstCard -> suitGrowth
        else -> 0
    }
}

fun GameCard.getPoint(trump: Suit): Int {
    val notTrump = trump != suit

    return when (name) {
        EIGHT -> 0
        SEVEN -> 0
        // For example, the trump nine scores 14 and any other nine scores 0; the jack scores 20 or
        // 2 the same way.
        NINE -> if (notTrump) 0 else 14
        DAME -> 3
        KING -> 4
        TEN -> 10
        ACE -> 11
        JACK -> if (notTrump) 2 else 20
        else -> throw IllegalStateException("Invalid card name $name")
    }
}
