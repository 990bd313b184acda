/*
 * Groups card comparators and a name predicate for sorting card lists and filtering them with
 * annimon streams.
 */
package com.norbenor.mechanic.fennelio.data.models.core.cards;

import com.zenvevan.data.models.table.cards.GameCard;
import com.zenvevan.data.models.table.cards.Suit;

import com.annimon.stream.function.Predicate;
import h.l.b.e.h0.l_2;

import java.util.Comparator;

public interface CardExtensions {

    class CardNumberComparator implements Comparator<GameCard> {
        @Override
        public int compare(GameCard o1, GameCard o2) {
            // Subtracts the first number from the second, so higher numbers sort first: comparing
            // 10 with 6 gives 6 - 10 = -4, which puts 10 ahead.
            return o2.getNumber() - o1.getNumber();
        }
    }

    class GrowthComparator implements Comparator<GameCard> {
        public final Suit trump;
        public final Suit firstCardSuit;

        public GrowthComparator(Suit trump, Suit firstCardSuit) {
            this.trump = trump;
            this.firstCardSuit = firstCardSuit;
        }

        @Override
        public int compare(GameCard o1, GameCard o2) {
            // l_2.C0 is applied to the cards in swapped order, so the result is o2's value minus
            // o1's value and the card with the higher value sorts first.
            final int o1Val = l_2.C0(o2, trump, firstCardSuit);
            final int o2Val = l_2.C0(o1, trump, firstCardSuit);
            return o1Val - o2Val;
        }
    }

    class CardNamePredicate implements Predicate<GameCard> {
        public GameCard.CardName name;

        public CardNamePredicate(GameCard.CardName name) {
            this.name = name;
        }

        @Override
        public boolean test(GameCard gameCard) {
            // Compares by equals on the card's name, so a predicate built with a null name matches
            // no card.
            return gameCard.getName().equals(name);
        }
    }
}
