/*
 * Encodes a playing card as one integer index: each suit owns a block of 13 consecutive indices,
 * and the rank within the block runs from two (0) up to ace (12), with 52 kept for the card back
 * and 53 upward for stubs. The Factory builds indices from suit and rank, while the number, name
 * and suit getters decode them again on every access. Ordering and equality rest on the index
 * alone.
 */
package com.zenvevan.data.models.table.cards

data class GameCard(var index: Int) : Comparable<GameCard> {

    companion object {
        /**
         * Index of the card back; it sits just past the 52 real cards.
         */
        const val SHIRT = 52
        /**
         * Lowest stub index; every index from here up counts as a stub, so createUniqueStub can
         * hand out 54, 55 and so on.
         */
        const val STUB = 53

        const val STUB_CONST = -1

        const val SUIT_CARD_LINE_CARDS_SIZE = 13

        /**
         * 2 - 0
         * 3 - 1
         * 4 - 2
         * 5 - 3
         * 6 - 4
         * 7 - 5
         * 8 - 6
         * 9 - 7
         * 10 - 8
         * Jack - 9
         * Dam - 10
         * King - 11
         * Ace - 12
         *
         * @return A number associated with [number]
         */
        private fun getCardNumber(number: CardName): Int {
            return when (number) {
                CardName.TWO -> 0
                CardName.TREE -> 1
                CardName.FOUR -> 2
                CardName.FIVE -> 3
                CardName.SIX -> 4
                CardName.SEVEN -> 5
                CardName.EIGHT -> 6
                CardName.NINE -> 7
                CardName.TEN -> 8
                CardName.JACK -> 9
                CardName.DAME -> 10
                CardName.KING -> 11
                CardName.ACE -> 12
                CardName.STUB -> throw IllegalStateException("Invalid CardNumber ${number}")
            }
        }

        /**
         * Start of the suit's block plus the rank offset, e.g. suit index 2 and KING give 2 * 13 +
         * 11 = 37.
         */
        private fun getNumber(cardNumber: CardName, suit: Suit): Int {
            return suit.getIndex() * SUIT_CARD_LINE_CARDS_SIZE + getCardNumber(cardNumber)
        }

        // TODO: Optimize
        private fun getName(number: Int): CardName {
            return when (number) {
                0 -> CardName.TWO
                1 -> CardName.TREE
                2 -> CardName.FOUR
                3 -> CardName.FIVE
                4 -> CardName.SIX
                5 -> CardName.SEVEN
                6 -> CardName.EIGHT
                7 -> CardName.NINE
                8 -> CardName.TEN
                9 -> CardName.JACK
                10 -> CardName.DAME
                11 -> CardName.KING
                12 -> CardName.ACE
                else -> {
                    throw IllegalStateException("Invalid index name in Card.getName() $number")
                }
            }
        }
    }

    /**
     * Declared from high to low, so the ordinal is not the 0..12 rank offset used in the index;
     * the when tables do that mapping.
     */
    enum class CardName {
        ACE,
        KING,
        DAME,
        JACK,
        TEN,
        NINE,
        EIGHT,
        SEVEN,
        SIX,
        FIVE,
        FOUR,
        TREE,
        TWO,
        STUB
    }

    interface Factory {
        companion object {

            /**
             * Here number is the rank offset 0..12, not a face value; anything else throws from
             * getName.
             */
            fun create(suit: Suit, number: Int): GameCard {
                return GameCard(getNumber(getName(number), suit))
            }

            fun create(index: Int): GameCard {
                return GameCard(index)
            }

            fun create(suit: Suit, cardNumber: CardName): GameCard {
                return GameCard(getNumber(cardNumber, suit))
            }

            fun createShirt(): GameCard {
                return GameCard(SHIRT)
            }

            fun createStub(): GameCard {
                return GameCard(STUB)
            }

            /**
             * Provide the greatest unique index for stub
             */
            fun createUniqueStub(cards: List<GameCard>): GameCard {
                // Takes one above the largest stub index; with no stubs the
                // result is STUB (53).
                val stubCards = cards.filter { it.isStub }
                val newIndex = stubCards.maxOfOrNull { it.index }?.plus(1) ?: STUB

                return GameCard(newIndex)
            }
        }
    }

    /**
     * Rank offset 0..12, found by removing the start of the suit's block; stubs report -1.
     */
    val number: Int
        get() = if (isStub) STUB_CONST else index - suit.getIndex() * SUIT_CARD_LINE_CARDS_SIZE

    val name: CardName
        get() = if (isStub) CardName.STUB else getName(number)

    /**
     * Picks the suit by which block of 13 holds the index.
     */
    val suit: Suit
        get() = when {
            index in 0 until SUIT_CARD_LINE_CARDS_SIZE -> Suit.DIAMOND
            index < SUIT_CARD_LINE_CARDS_SIZE * 2 -> Suit.SPADE
            index < SUIT_CARD_LINE_CARDS_SIZE * 3 -> Suit.HEART
            index <= SUIT_CARD_LINE_CARDS_SIZE * 4 -> Suit.CLUB
            else -> {
                throw IllegalStateException("Invalid suitCard in Card.getValue() $index")
            }
        }

    val isShirt: Boolean
        get() = index == SHIRT

    val isStub: Boolean
        get() = index >= STUB

    /**
     * Shirt and stubs get fixed labels, so name and suit are not read for them.
     */
    override fun toString(): String {
        return when {
            isShirt -> "GameCard(SHIRT)"
            isStub -> "GameCard(STUB)"
            else -> "GameCard(${name}, suit: ${suit}, index=$index)"
        }
    }

    /**
     * Sorts by suit block first and then by rank within the suit, since both are packed into the
     * index.
     */
    override fun compareTo(other: GameCard): Int {
        return this.index - other.index
    }
}
