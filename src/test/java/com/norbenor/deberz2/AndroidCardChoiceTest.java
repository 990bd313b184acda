package com.norbenor.deberz2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The androids' card choice: leading, following, and which card beats which. */
@RunWith(RobolectricTestRunner.class)
public class AndroidCardChoiceTest {

    static boolean in(int card, int suit) {
        return card / 8 + 1 == suit;
    }

    @Test
    public void fourPlayers() {
        // trump 3; seat 1 0..7, seat 2 8..15, seat 3 16..23 (no trump), seat 4 24..31 (no suit 2)
        int[] deal = {7, 8, 12, 20, 21, 23, 24, 28, 1, 2, 4, 9, 15, 17, 18, 31,
                0, 3, 5, 6, 10, 11, 13, 14, 16, 19, 22, 25, 26, 27, 29, 30};
        WhatPlayerPutCard w = new WhatPlayerPutCard();
        assertEquals(15, w.putFirst(deal, 2, 3));
        assertEquals(-1, w.mCard[12]);
        // once the human's trump J counts as played, seat 2 leads its trump 9
        WhatPlayerPutCard gone = new WhatPlayerPutCard();
        gone.mCard[3] = -1;
        assertEquals(18, gone.putFirst(deal, 2, 3));
        int k2 = w.putAfterMe(2, deal, 3, 3, 15, -1, -1, false, false);
        assertTrue(in(k2, 2));
        int k3 = w.putAfterMe(3, deal, 4, 3, 15, k2, -1, false, false);
        assertTrue(in(k3, 3));
        // an empty hand: no lead (0), no answer (-1)
        for (int i = 8; i < 16; i++) w.mCard[i] = -1;
        assertEquals(0, w.putFirst(deal, 2, 3));
        assertEquals(-1, w.putAfterMe(2, deal, 2, 3, 0, -1, -1, false, false));
        // bigCard(c1, c2, trump, led suit): 1 when c1 beats c2
        assertEquals(1, w.bigCard(16, 15, 3, 2));  // trump 7 beats the led ace
        assertEquals(1, w.bigCard(20, 18, 3, 3));  // trump J beats trump 9
        assertEquals(1, w.bigCard(11, 14, 3, 2));  // 10 beats K of the led suit
        assertEquals(2, w.bigCard(7, 8, 3, 2));    // an ace of another suit does not
    }

    @Test
    public void twoPlayers() {
        // trump 4; seat 1 0..8 (no suit 3), seat 2 9..17 (suits 2 and 3, no trump)
        int[] deal = {0, 1, 2, 3, 9, 24, 25, 26, 27, 8, 10, 11, 12, 13, 14, 15, 16, 17,
                4, 5, 6, 7, 18, 19, 20, 21, 22, 23, 28, 29, 30, 31};
        WhatPlayerPutCard2Player w = new WhatPlayerPutCard2Player();
        assertEquals(15, w.putFirst(deal, 2, 4));
        assertEquals(-1, w.mCard[15]);
        // seat 2 follows suit 3; seat 1, without suit 3, trumps
        assertTrue(in(w.putAfterMe(2, deal, 2, 4, 19, -1, -1, false, false), 3));
        assertTrue(in(w.putAfterMe(2, deal, 1, 4, 18, -1, -1, false, false), 4));
        for (int i = 9; i < 18; i++) w.mCard[i] = -1;
        assertEquals(0, w.putFirst(deal, 2, 4));
        assertEquals(-1, w.putAfterMe(2, deal, 2, 4, 0, -1, -1, false, false));
        assertEquals(1, w.bigCard(24, 15, 4, 2));
        assertEquals(1, w.bigCard(28, 26, 4, 4));
        assertEquals(1, w.bigCard(11, 14, 4, 2));
        assertEquals(2, w.bigCard(7, 8, 4, 2));
    }
}
