/*
 * Wraps a GameCard with a serial number and display flags. Each companion factory fixes the serial
 * number and flags for one case. Table and desk cards get CARD_ON_THE_TABLE, while player, trump
 * and freza cards get the index passed in. Every factory except cardShirt and cardOnTheDesk starts
 * the card open. Sorting puts cards with the table serial last, and equality looks at the card
 * alone.
 */
package com.fennelio.logic.client.data.models

import com.zenvevan.data.models.table.cards.GameCard

data class GameCardViewModel(
    var card: GameCard,
    val serialNumber: Int,
    var isOpenCard: Boolean = false,
    val isTrumpCard: Boolean = false,
    val isFrezaCard: Boolean = false,
    var isIncorrectRotation: Boolean = false,
    var isCardIconSet: Boolean = false
) : Comparable<GameCardViewModel> {

    companion object {
        const val CARD_FROM_CARD_DECK = 40
        /**
         * Serial number shared by cardOnTheTable and cardOnTheDesk; isDeckCard tests for it, so
         * both kinds count as deck cards.
         */
        const val CARD_ON_THE_TABLE = -1

        @JvmStatic
        fun cardShirt(playerSerialNumber: Int) =
            GameCardViewModel(card = GameCard.Factory.createShirt(), serialNumber = playerSerialNumber)

        @JvmStatic
        fun cardOnTheTable(card: GameCard) = GameCardViewModel(
            card = card,
            serialNumber = CARD_ON_THE_TABLE,
            isOpenCard = true
        )

        @JvmStatic
        fun cardOnTheDesk(card: GameCard) = GameCardViewModel(
            card = card,
            serialNumber = CARD_ON_THE_TABLE
        )

        @JvmStatic
        fun openedPlayerCard(card: GameCard, index: Int): GameCardViewModel {
            return GameCardViewModel(
                card = card,
                serialNumber = index,
                isOpenCard = true
            )
        }

        @JvmStatic
        fun trumpCard(card: GameCard, index: Int) =
            GameCardViewModel(
                card = card,
                serialNumber = index,
                isTrumpCard = true,
                isOpenCard = true
            )

        @JvmStatic
        fun frezaCard(card: GameCard, index: Int) =
            GameCardViewModel(
                card = card,
                serialNumber = index,
                isFrezaCard = true,
                isOpenCard = true
            )
    }

    fun isDeckCard() = serialNumber == CARD_ON_THE_TABLE

    /**
     * Cards with the table serial sort after all others and tie with each other, so sorting a
     * table card with a hand card puts the hand card first. Any other pair falls back to GameCard
     * ordering.
     */
    override fun compareTo(other: GameCardViewModel): Int {
        return when {
            isDeckCard() && other.isDeckCard() -> 0
            isDeckCard() -> 1
            other.isDeckCard() -> -1
            else -> card.compareTo(other.card)
        }
    }

    /**
     * Ignores the serial number and every flag, so a trump copy and a hand copy of one card are
     * equal; hashCode agrees by hashing only the card.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GameCardViewModel

        return card == other.card
    }

    override fun hashCode(): Int {
        var result = card.hashCode()
        return result
    }
}
