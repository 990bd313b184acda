/*
 * Represents a card as one byte index made of the suit index times 13 plus a position within the
 * suit, and decodes suit, position and name from that byte through computed properties. The
 * Factory companion builds the index from a suit and a CardName or a position. A negative index
 * marks a mock card, and the SHIRT value 52 is a separate marker. Only positions 5 to 12 name a
 * card: seven through king, then ace. Decoding any other position throws.
 */
package logic.data.models.table

data class GameCard(var index: Byte) : Comparable<GameCard> {
    companion object {
        const val MOCK_CONST = -1
        const val SHIRT = 52
        const val SUIT_CARD_LINE_LEFT_SHIFT = 5
        const val SUIT_CARD_LINE_RIGHT_SHIFT = 0
        const val SUIT_CARD_LINE_LEFT_INDEX = SUIT_CARD_LINE_LEFT_SHIFT
        /**
         * Evaluates to 12 even though SUIT_CARD_LINE_CARDS_SIZE is declared below it, because both
         * are compile-time constants; this puts the ace at the last position of a suit.
         */
        const val SUIT_CARD_LINE_RIGHT_INDEX =
            SUIT_CARD_LINE_RIGHT_SHIFT + SUIT_CARD_LINE_CARDS_SIZE - 1
        const val SUIT_CARD_LINE_CARDS_SIZE = 13

        /**
         * Example: KING of HEART gives 11 + 2 × 13 = 37.
         */
        private fun getNumber(name: CardName, suit: Suit): Int {
            return getCardNumber(name) + suit.getIndex() * SUIT_CARD_LINE_CARDS_SIZE
        }

        private fun getCardNumber(name: CardName): Int {
            return when (name) {
                CardName.SEVEN -> SUIT_CARD_LINE_LEFT_INDEX
                CardName.EIGHT -> SUIT_CARD_LINE_LEFT_INDEX + 1
                CardName.NINE -> SUIT_CARD_LINE_LEFT_INDEX + 2
                CardName.TEN -> SUIT_CARD_LINE_LEFT_INDEX + 3
                CardName.JACK -> SUIT_CARD_LINE_LEFT_INDEX + 4
                CardName.DAME -> SUIT_CARD_LINE_LEFT_INDEX + 5
                CardName.KING -> SUIT_CARD_LINE_LEFT_INDEX + 6
                CardName.ACE -> SUIT_CARD_LINE_RIGHT_INDEX
            }
        }

        private fun getName(index: Int): CardName {
            return when (index) {
                SUIT_CARD_LINE_LEFT_INDEX -> CardName.SEVEN
                SUIT_CARD_LINE_LEFT_INDEX + 1 -> CardName.EIGHT
                SUIT_CARD_LINE_LEFT_INDEX + 2 -> CardName.NINE
                SUIT_CARD_LINE_LEFT_INDEX + 3 -> CardName.TEN
                SUIT_CARD_LINE_LEFT_INDEX + 4 -> CardName.JACK
                SUIT_CARD_LINE_LEFT_INDEX + 5 -> CardName.DAME
                SUIT_CARD_LINE_LEFT_INDEX + 6 -> CardName.KING
                SUIT_CARD_LINE_RIGHT_INDEX -> CardName.ACE
                else -> throw IllegalStateException("Invalid index name in Card.getName() $index")
            }
        }
    }

    interface Factory {
        companion object {
            fun create(suit: Suit, name: CardName): GameCard {
                return GameCard(getNumber(name, suit).toByte())
            }

            /**
             * The number is a position within the suit. Passing it through getName rejects
             * anything outside 5 to 12 with IllegalStateException before it is encoded again.
             */
            fun create(suit: Suit, number: Int): GameCard {
                return GameCard(getNumber(getName(number), suit).toByte())
            }

            fun create(index: Byte): GameCard {
                return GameCard(index)
            }

            /**
             * Negating the index makes isMock report the card as mock, but an index of 0 stays 0
             * and is not treated as mock.
             */
            fun createMock(index: Byte): GameCard {
                return GameCard((-index).toByte())
            }

            fun createShirt(): GameCard {
                return GameCard(SHIRT.toByte())
            }
        }
    }

    enum class CardName {
        ACE,
        KING,
        DAME,
        JACK,
        TEN,
        NINE,
        EIGHT,
        SEVEN
    }

    // Ranges overlap at their lower ends; the first matching branch wins.
    val suit: Suit
        get() {
            return when {
                index >= 0 && index <= SUIT_CARD_LINE_CARDS_SIZE ->
                    Suit.DIAMOND

                index > SUIT_CARD_LINE_LEFT_INDEX &&
                        index <= SUIT_CARD_LINE_CARDS_SIZE * 2 ->
                    Suit.SPADE

                index > SUIT_CARD_LINE_LEFT_INDEX * 2 &&
                        index <= SUIT_CARD_LINE_CARDS_SIZE * 3 ->
                    Suit.HEART

                index > SUIT_CARD_LINE_LEFT_INDEX * 3 &&
                        index <= SUIT_CARD_LINE_CARDS_SIZE * 4 ->
                    Suit.CLUB
                else ->
                    throw IllegalStateException("Invalid suitCard in Card.getValue() $index")
            }
        }

    val number: Int
        get() {
            // A mock card returns -1 without reading suit, whose ranges accept no negative index.
            return if (isMock) {
                -1
            } else {
                // Removes the suit offset. For example, index 37 falls in the HEART range and
                // gives 37 − 26 = 11, which name maps to KING.
                index - suit.getIndex() * (SUIT_CARD_LINE_CARDS_SIZE)
            }
        }

    val name: CardName
        get() {
            return getName(number)
        }

    val isShirt: Boolean
        get() = index == SHIRT.toByte()

    val isMock: Boolean
        get() {
            return index  < 0
        }

    /**
     * Subtracting the bytes yields an Int, so the result cannot overflow. Cards therefore sort by
     * raw index, which puts the suit offset ahead of the position.
     */
    override fun compareTo(other: GameCard): Int {
        return index - other.index
    }
}
