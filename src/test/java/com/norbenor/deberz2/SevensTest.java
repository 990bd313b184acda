package com.norbenor.deberz2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Four sevens in a hand (HaveFour7*) and the trump 7 among the first six cards (Ifhave7). */
public class SevensTest {

    @Test
    public void fourSevens() {
        int[] deal = new int[32];
        for (int i = 0; i < 32; i++) deal[i] = i;
        deal[17] = 0; deal[0] = 17; deal[18] = 8; deal[8] = 18; deal[19] = 24; deal[24] = 19;
        HaveFour7 four = new HaveFour7();
        assertTrue(four.have47(deal, 3));                      // seat 3: 0, 8, 24 and its own 16
        assertFalse(four.have47(deal, 1));
        assertFalse(four.have47(deal, 4));
        HaveFour7_2Player four2 = new HaveFour7_2Player();
        assertTrue(four2.have47(new int[]{1, 0, 2, 8, 3, 16, 4, 24, 5}, 1));
        assertFalse(four2.have47(new int[]{1, 0, 2, 8, 3, 16, 4, 5, 6, 24}, 1)); // 10th card not read
    }

    @Test
    public void trumpSeven() {
        Ifhave7 seven = new Ifhave7();
        int[] hand = {1, 2, 16, 5, 6, 7, 24, 30};
        assertTrue(seven.iHave7(hand, 3));
        assertEquals(16, seven.iHave(hand, 3));
        assertFalse(seven.iHave7(hand, 1));
        assertFalse(seven.iHave7(hand, 4));                    // 24 is past the first six cards
        assertEquals(0, seven.iHave(hand, 4));
    }
}
