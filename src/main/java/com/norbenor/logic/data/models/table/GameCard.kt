/*
 * Encodes a playing card as one byte, suit index times 13 plus a rank number, and decodes it
 * again. The suit comes from the byte's range, the number from subtracting that suit's offset, and
 * the name from mapping numbers 5 to 12 onto the eight ranks SEVEN through ACE. Negative bytes
 * mark mock cards and 52 marks the shirt. The Factory builds all three kinds, and cards sort by
 * their raw byte.
 */
package com.norbenor.logic.data.models.table

data class GameCard(var index: Byte): Comparable<GameCard> {
    enum class CardName {
        ACE, KING, DAME, JACK, TEN, NINE, EIGHT, SEVEN
    }

    val number: Int
        get() { 
            // Mock cards return -1 before suit is read, because suit throws for negative indices.
            // Otherwise, for example, index 38 is HEART, and 38 - 2 * 13 = 12.
            return if (isMock) MOCK_CONST else index - SUIT_CARD_LINE_CARDS_SIZE * suit.getIndex()
        }

    // Ranges are checked in order, so the overlapping lower bounds are shadowed by earlier lines
    val suit: Suit
        get() {
            // For example, index 20 is outside 0..13 but inside 6..26, so it is SPADE.
            return when {
                index in SUIT_CARD_LINE_RIGHT_SHIFT..SUIT_CARD_LINE_CARDS_SIZE -> Suit.DIAMOND
                index in (SUIT_CARD_LINE_LEFT_SHIFT + 1)..(2 * SUIT_CARD_LINE_CARDS_SIZE) -> Suit.SPADE
                index in (2 * SUIT_CARD_LINE_LEFT_SHIFT + 1)..(3 * SUIT_CARD_LINE_CARDS_SIZE) -> Suit.HEART
                index in (3 * SUIT_CARD_LINE_LEFT_SHIFT + 1)..(4 * SUIT_CARD_LINE_CARDS_SIZE) -> Suit.CLUB
                else -> throw IllegalStateException("Invalid suitCard in Card.getValue() $index")
            }
        }

    /**
     * Throws for numbers outside 5..12, which includes a mock card's -1.
     */
    val name: CardName get() = GameCard.getName(number)

    val isMock: Boolean
        get() = index < 0

    val isShirt: Boolean
        get() = index.toInt() == SHIRT

    companion object {
        const val SUIT_CARD_LINE_CARDS_SIZE = 13
        /**
         * 4 * 13 = 52 lies just past the indices that getNumber can produce (at most 51).
         */
        const val SHIRT = 4 * SUIT_CARD_LINE_CARDS_SIZE
        const val SUIT_CARD_LINE_RIGHT_INDEX = SUIT_CARD_LINE_CARDS_SIZE - 1
        const val SUIT_CARD_LINE_LEFT_INDEX = 5
        const val SUIT_CARD_LINE_RIGHT_SHIFT = 0
        const val SUIT_CARD_LINE_LEFT_SHIFT = SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_LEFT_INDEX
        const val MOCK_CONST = -1

        /**
         * Counts down from 12 (ACE) to 5 (SEVEN); lower or higher numbers throw.
         */
        private fun getName(index: Int): CardName {
            return when (index) {
                SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX -> CardName.ACE
                SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 1 -> CardName.KING
                SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 2 -> CardName.DAME
                SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 3 -> CardName.JACK
                SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 4 -> CardName.TEN
                SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 5 -> CardName.NINE
                SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 6 -> CardName.EIGHT
                SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 7 -> CardName.SEVEN
                else -> throw IllegalStateException("Invalid index name in Card.getName() $index")
            }
        }

        /**
         * Inverse of getName, so the two tables must change together.
         */
        private fun getCardNumber(name: CardName): Int {
            return when (name) {
                CardName.SEVEN -> SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 7
                CardName.EIGHT -> SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 6
                CardName.NINE -> SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 5
                CardName.TEN -> SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 4
                CardName.JACK -> SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 3
                CardName.DAME -> SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 2
                CardName.KING -> SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX - 1
                CardName.ACE -> SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_RIGHT_INDEX
            }
        }

        /**
         * For example, HEART and ACE give 12 + 2 * 13 = 38.
         */
        private fun getNumber(name: CardName, suit: Suit): Int {
            return getCardNumber(name) + suit.getIndex() * SUIT_CARD_LINE_CARDS_SIZE
        }
    }

    interface Factory {
        companion object {
            fun create(b: Byte): GameCard {
                return GameCard(b)
            }

            /**
             * Stores the negated value, so a positive b yields a mock card; b = 0 gives index 0,
             * which isMock reports as false.
             */
            fun createMock(b: Byte): GameCard {
                return GameCard((-b).toByte())
            }

            fun createShirt(): GameCard {
                return GameCard(SHIRT.toByte())
            }

            fun create(suit: Suit, cardNumber: CardName): GameCard {
                return GameCard(getNumber(cardNumber, suit).toByte())
            }

            fun create(suit: Suit, index: Int): GameCard {
                // Passing index through getName rejects numbers outside 5..12; for example, SPADE
                // and 7 give NINE and index 7 + 13 = 20.
                return GameCard(getNumber(getName(index), suit).toByte())
            }
        }
    }

    override fun compareTo(other: GameCard): Int {
        // Byte subtraction widens to Int, so it cannot overflow; the order follows the encoding,
        // suit then rank, with mock cards first.
        return index - other.index
    }
}
