/*
 * Models a card as one integer: 0 to 51 hold a suit block of 13 plus a rank offset, 52 is the
 * face-down card, and 53 upward are stubs. Suit and rank are recomputed from the index on each
 * read through the companion mappings, and equality and hashing use the index alone. The nested
 * factory builds cards from suit and rank, and it builds stubs whose indices are offset per
 * player, counting down in reverse mode.
 */
package cards2

class GameCard(
    val index: Int,
) {
    /**
     * Declared from ACE down to TWO, but index arithmetic ignores ordinal and goes through
     * rankToIndex and rankAt; STUB has no offset.
     */
    enum class Rank {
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
        STUB;

        fun getSymbol(): String =
            when (this) {
                ACE -> "A"
                KING -> "K"
                DAME -> "D"
                JACK -> "J"
                TEN -> "10"
                NINE -> "9"
                EIGHT -> "8"
                SEVEN -> "7"
                SIX -> "6"
                FIVE -> "5"
                FOUR -> "4"
                TREE -> "3"
                TWO -> "2"
                STUB -> "STUB"
            }

        override fun toString(): String = this.getSymbol()
    }

    companion object {
        /**
         * Offset within a suit, from TWO as 0 up to ACE as 12; STUB throws. rankAt is the inverse
         * and throws outside 0..12.
         */
        fun rankToIndex(number: Rank): Int =
            when (number) {
                Rank.TWO -> 0
                Rank.TREE -> 1
                Rank.FOUR -> 2
                Rank.FIVE -> 3
                Rank.SIX -> 4
                Rank.SEVEN -> 5
                Rank.EIGHT -> 6
                Rank.NINE -> 7
                Rank.TEN -> 8
                Rank.JACK -> 9
                Rank.DAME -> 10
                Rank.KING -> 11
                Rank.ACE -> 12
                Rank.STUB -> error("Invalid CardNumber $number")
            }

        private fun rankAt(number: Int): Rank =
            when (number) {
                0 -> Rank.TWO
                1 -> Rank.TREE
                2 -> Rank.FOUR
                3 -> Rank.FIVE
                4 -> Rank.SIX
                5 -> Rank.SEVEN
                6 -> Rank.EIGHT
                7 -> Rank.NINE
                8 -> Rank.TEN
                9 -> Rank.JACK
                10 -> Rank.DAME
                11 -> Rank.KING
                12 -> Rank.ACE
                else -> error("Invalid index name in Card.getName() $number")
            }

        /**
         * Index = suit.ordinal * 13 + rank offset, so a suit of ordinal 2 with KING (11) gives 37.
         */
        private fun indexOf(
            cardNumber: Rank,
            suit: Suit,
        ): Int = suit.ordinal * 13 + rankToIndex(cardNumber)

        /**
         * Turns a stub index into a position within the player's group. Forward subtracts
         * playerIndex*13+53, so index 68 for player 1 gives 2. Reverse subtracts the index from
         * playerIndex*14+53, so index 65 for player 1 gives 2.
         */
        fun Int.shiftIndex(
            playerIndex: Int,
            reverse: Boolean,
        ): Int =
            if (reverse) {
                (playerIndex * 14 + 53) - this
            } else {
                this - (playerIndex * 13 + 53)
            }
    }

    // Index 52 is the face-down card.
    val isShirt: Boolean
        get() = index == 52

    val isStub: Boolean 
        get() = index >= 53

    val isPlayable: Boolean
        get() = !isShirt && !isStub

    /**
     * The index minus the derived suit's block start. Stubs give -1, which sorts them after TWO in
     * RankComparator.
     */
    val rankIndex: Int
        get() {
            if (isStub) return -1
            val suitIndex = this.suit.ordinal
            return index - suitIndex * 13
        }

    val rank: Rank
        get() {
            return if (isStub) {
                Rank.STUB
            } else {
                rankAt(rankIndex)
            }
        }

    /**
     * Fixed index ranges, so rankIndex and indexOf agree only when Suit ordinals run DIAMOND,
     * SPADE, HEART, CLUB; index 52 falls in CLUB and stubs throw.
     */
    val suit: Suit
        get() {
            return when {
                this.index in 0..12 -> Suit.DIAMOND
                this.index <= 25 -> Suit.SPADE
                this.index <= 38 -> Suit.HEART
                this.index <= 52 -> Suit.CLUB
                else -> error("Invalid suitCard in Card.getValue() $index")
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameCard) return false
        return index == other.index
    }

    override fun hashCode(): Int = index

    override fun toString(): String =
        when {
            isShirt -> "GameCard(SHIRT)"
            isStub -> "GameCard(STUB, $index)"
            else -> "GameCard($suit$rank, $index)"
        }

    interface GameCardFactory {

        companion object {

            /**
             * number is a rank offset from 0 (TWO) to 12 (ACE); anything else throws.
             */
            fun fromSuitIndex(suit: Suit, number: Int): GameCard {
                return GameCard(
                    indexOf(
                        rankAt(number),
                        suit,
                    )
                )
            }

            fun fromSuitRank(
                suit: Suit,
                cardNumber: Rank
            ): GameCard {
                return GameCard(
                    indexOf(
                        cardNumber,
                        suit,
                    )
                )
            }

            // Stub cards take indices from 53 upward, grouped per player.
            fun createStub(
                position: Int,
                playerIndex: Int,
                previousStubCardWithMaxIndex: GameCard? = null,
                reverse : Boolean = false
            ): GameCard {
                // The next free offset after the previous stub, or 0 if that card is absent or not
                // a stub. For player 0 forward, the previous stub 55 shifts to 2, plus 1 gives 3.
                val prevStubIndex = previousStubCardWithMaxIndex?.takeIf { it.isStub }?.index?.let {
                    it.shiftIndex(
                        playerIndex,
                        reverse
                    ) + 1
                } ?: 0
                // Forward stubs count up from playerIndex*13+53, and reverse ones count down from
                // playerIndex*14+53. Player 0 forward with position 0 and previous stub 55 gives
                // 53+0+3 = 56. Player 1 reverse with position 0 and previous stub 65 gives 67-0-3
                // = 64.
                val stubPosInHand =
                    if (reverse){
                        (playerIndex * 14 + 53) - position - prevStubIndex
                    } else {
                        (playerIndex * 13 + 53)+ position + prevStubIndex
                    }
                return GameCard(stubPosInHand)
            }
        }
    }
}
