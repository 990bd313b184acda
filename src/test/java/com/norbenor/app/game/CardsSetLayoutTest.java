/*
 * Fills a CardsSetLayout with 60×90 card views through hand(), lays it out at 300×120 and checks
 * where the children land. Three cards fit side by side, while eight do not and must overlap with
 * a fixed step between them.
 */
package com.norbenor.app.game;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.norbenor.game.common.presentation.ui.views.CardsSetLayout;
import com.zenvevan.data.models.table.cards.GameCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.app.debertz.client.presentation.table.bitmap.CardBitmapFactory;
import ua.jenshensoft.cardslayout.views.card.CardView;

/** A hand of cards: each card from its model placed in one row, side by side, or overlapping when they don't fit. */
@RunWith(RobolectricTestRunner.class)
public class CardsSetLayoutTest {

    @Test
    public void aHandsCardsArePlacedInARowAndOverlapWhenTheyDontFit() {
        CardsSetLayout threeCards = hand(3);
        for (int i = 0; i < 3; i++) {
            // 3 × 60 on 300: side by side, centred.
            assertEquals(60 + 60 * i, threeCards.getChildAt(i).getLeft());
            // (120 - 90) / 2 = 15: the cards are centred vertically.
            assertEquals(15, threeCards.getChildAt(i).getTop());
        }
        CardsSetLayout eightCards = hand(8);
        for (int i = 0; i < 8; i++) {
            // 8 × 60 on 300: each card 240 / 7 = 34 right of the one before.
            assertEquals(1 + 34 * i, eightCards.getChildAt(i).getLeft());
            // Overlapping cards keep their full width; only the step between them shrinks.
            assertEquals(60, eightCards.getChildAt(i).getWidth());
        }
    }

    private static CardsSetLayout hand(int count) {
        CardsSetLayout hand = new CardsSetLayout(RuntimeEnvironment.getApplication(), null);
        CardBitmapFactory pictures = new CardBitmapFactory(60, 90);
        for (int i = 0; i < count; i++) {
            CardView card = new CardView(hand.getContext());
            // Multiples of 4 give each card its own picture.
            card.setImageBitmap(pictures.getCardBitmap(new GameCard(i * 4)));
            hand.addView(card, new ViewGroup.LayoutParams(60, 90));
        }
        // Exact specs set the width that decides whether the cards fit.
        hand.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        hand.layout(0, 0, 300, 120);
        return hand;
    }
}
