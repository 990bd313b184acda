/*
 * Builds a predicate matching the trump suit's dame or king.
 */
package com.zenvevan.data.models.table.cards

fun bellaCardsPredicate(trump: Suit): (GameCard) -> Boolean = {
    it == GameCard.Factory.create(trump, GameCard.CardName.DAME) ||
            it == GameCard.Factory.create(trump, GameCard.CardName.KING)
}
