/*
 * Card filtering and scoring helpers built on GameCard's derived rank and suit. Predicates built
 * from vararg ranks or suits feed the list filters. The scoring functions map ranks SEVEN through
 * ACE to fixed numbers and switch tables on whether the card is trump. strengthOf orders cards by
 * trump and first-card suit, strengthAgainst and getValue give point values, and valueAgainst and
 * pointsFor give a second weighting. Every scoring function throws for ranks SIX and below and for
 * stubs.
 */
package cards2

/**
 * With no ranks given the predicate matches nothing, so filterByRank returns an empty list.
 */
fun rankPredicate(vararg types: GameCard.Rank): (GameCard) -> Boolean = { card -> types.any { it == card.rank } }

fun suitPredicate(vararg types: Suit): (GameCard) -> Boolean = { card -> types.any { it == card.suit } }

fun List<GameCard>.filterByRank(vararg name: GameCard.Rank): List<GameCard> {
    val filter = rankPredicate(*name)
    return this.filter(filter)
}

fun List<GameCard>.filterBySuit(vararg suit: Suit): List<GameCard> {
    val filter = suitPredicate(*suit)
    return this.filter(filter)
}

/**
 * Trump cards score 8 to 15 (JACK 15, NINE 14, ACE 13, TEN 12, KING 11, DAME 10, EIGHT 9, SEVEN
 * 8). Cards of the first card's suit score 0 to 7 (ACE 7, TEN 6, KING 5, DAME 4, JACK 3, NINE 2,
 * EIGHT 1, SEVEN 0), and anything else scores 0. Every trump therefore beats every first-suit
 * card.
 */
fun GameCard.strengthOf(
    trump: Suit,
    firstCardSuit: Suit,
): Int {
    var isTrump = false
    var sameSuit = false
    if (trump == this.suit) isTrump = true
    if (firstCardSuit == this.suit) sameSuit = true
    val strength: Int
    val base: Int
    // Rank is resolved before the suit matters, so even an off-suit SIX throws here.
    when (this.rank) {
        GameCard.Rank.SEVEN -> {
            strength = 8
            base = 0
        }

        GameCard.Rank.EIGHT -> {
            strength = 9
            base = 1
        }

        GameCard.Rank.NINE -> {
            strength = 14
            base = 2
        }

        GameCard.Rank.TEN -> {
            strength = 12
            base = 6
        }

        GameCard.Rank.JACK -> {
            strength = 15
            base = 3
        }

        GameCard.Rank.DAME -> {
            strength = 10
            base = 4
        }

        GameCard.Rank.KING -> {
            strength = 11
            base = 5
        }

        GameCard.Rank.ACE -> {
            strength = 13
            base = 7
        }
        else -> error("Invalid index playerId in Card.getGrowth()")
    }
    var value = 0
    // Trump is tested first, so when trump and firstCardSuit are the same suit the trump table
    // applies.
    if (isTrump) {
        value = strength
    } else if (sameSuit) {
        value = base
    }
    return value
}

/**
 * Point value with trump taken from the card's own suit: JACK 20 and NINE 14 when trump, otherwise
 * JACK 2 and NINE 0. ACE 11, TEN 10, KING 4, DAME 3, and SEVEN and EIGHT 0 hold either way.
 */
fun GameCard.strengthAgainst(trump: Suit): Int {
    var isTrump = false
    if (trump == this.suit) isTrump = true
    val value: Int
    when (this.rank) {
        GameCard.Rank.SEVEN -> value = 0
        GameCard.Rank.EIGHT -> value = 0
        GameCard.Rank.NINE -> value = if (isTrump) 14 else 0
        GameCard.Rank.TEN -> value = 10
        GameCard.Rank.JACK -> value = if (isTrump) 20 else 2
        GameCard.Rank.DAME -> value = 3
        GameCard.Rank.KING -> value = 4
        GameCard.Rank.ACE -> value = 11
        else -> error("Invalid card name " + this.rank)
    }
    return value
}

/**
 * Same table as strengthAgainst, but the caller supplies the trump flag directly.
 */
fun GameCard.getValue(isTrump: Boolean): Int {
    val value: Int
    when (this.rank) {
        GameCard.Rank.SEVEN -> value = 0
        GameCard.Rank.EIGHT -> value = 0
        GameCard.Rank.NINE -> value = if (isTrump) 14 else 0
        GameCard.Rank.TEN -> value = 10
        GameCard.Rank.JACK -> value = if (isTrump) 20 else 2
        GameCard.Rank.DAME -> value = 3
        GameCard.Rank.KING -> value = 4
        GameCard.Rank.ACE -> value = 11
        else -> error("Invalid card name " + this.rank)
    }
    return value
}

/**
 * Trump SEVEN and EIGHT give 6, DAME and KING 8, and ACE 13, while trump NINE, TEN and JACK reuse
 * getValue(true). Off-suit cards use getValue(false) except TEN, which gives 5 instead of 10.
 */
fun GameCard.valueAgainst(
    trump: Suit,
    allCards: List<GameCard>,
): Int {
    val isTrump = trump == this.suit
    val base: Int
    val value: Int
    when (this.rank) {
        GameCard.Rank.SEVEN -> {
            base = this.getValue(false)
            value = if (isTrump) 6 else base
        }

        GameCard.Rank.EIGHT -> {
            base = this.getValue(false)
            value = if (isTrump) 6 else base
        }

        GameCard.Rank.NINE -> {
            base = this.getValue(false)
            value = if (isTrump) this.getValue(true) else base
        }

        GameCard.Rank.TEN -> {
            base = 5
            value = if (isTrump) this.getValue(true) else base
        }

        GameCard.Rank.JACK -> {
            base = this.getValue(false)
            value = if (isTrump) this.getValue(true) else base
        }

        GameCard.Rank.DAME -> {
            base = this.getValue(false)
            value = if (isTrump) 8 else base
        }

        GameCard.Rank.KING -> {
            base = this.getValue(false)
            value = if (isTrump) 8 else base
        }

        GameCard.Rank.ACE -> {
            base = this.getValue(false)
            value = if (isTrump) 13 else base
        }
        else -> error("Invalid index playerId in Card.getGrowth()")
    }
    return value
}

/**
 * Same numbers as valueAgainst, with the trump flag passed in; for example, a trump EIGHT gives 6
 * and an off-suit TEN gives 5.
 */
fun GameCard.pointsFor(
    isTrump: Boolean,
    allCards: List<GameCard>,
): Int {
    var trump = false
    val base: Int
    trump = isTrump

    when (this.rank) {
        GameCard.Rank.SEVEN -> {
            base = this.getValue(false)
            val value = if (trump) 6 else base
            return value
        }
        GameCard.Rank.EIGHT -> {
            base = this.getValue(false)
            val value = if (trump) 6 else base
            return value
        }
        GameCard.Rank.NINE -> {
            base = this.getValue(false)
            val value = if (trump) this.getValue(true) else base
            return value
        }
        GameCard.Rank.TEN -> {
            base = 5
            val value = if (trump) this.getValue(true) else base
            return value
        }
        GameCard.Rank.JACK -> {
            base = this.getValue(false)
            val value = if (trump) this.getValue(true) else base
            return value
        }
        GameCard.Rank.DAME -> {
            base = this.getValue(false)
            val value = if (trump) 8 else base
            return value
        }
        GameCard.Rank.KING -> {
            base = this.getValue(false)
            val value = if (trump) 8 else base
            return value
        }
        GameCard.Rank.ACE -> {
            base = this.getValue(false)
            val value = if (trump) 13 else base
            return value;
        }
        else -> error("Invalid index playerId in Card.getGrowth()")
    }
}
