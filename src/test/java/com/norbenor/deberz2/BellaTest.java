package com.norbenor.deberz2;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bella: the seat holds trump K and Q and plays one of them at its position in the trick. */
public class BellaTest {

    @Test
    public void fourSeats() {
        int[] deal = new int[32];
        for (int i = 0; i < 32; i++) deal[i] = i; // seat 2 holds 8..15: K 14 and Q 13 of suit 2
        CheckBella bella = new CheckBella();
        assertTrue(bella.bella(deal, 2, 2, 8, 11, 14, 16, 3));
        assertTrue(bella.bella(deal, 2, 2, 13, 11, 14, 16, 1));
        assertFalse(bella.bella(deal, 2, 2, 8, 14, 9, 16, 3));   // K played by another position
        assertFalse(bella.bella(deal, 2, 3, 8, 11, 14, 16, 3));  // not trump
        deal[13] = 0;
        deal[0] = 13;                                             // Q moved to seat 1
        assertFalse(bella.bella(deal, 2, 2, 8, 11, 14, 16, 3));
    }

    @Test
    public void twoSeats() {
        int[] deal = new int[32];
        for (int i = 0; i < 32; i++) deal[i] = 31 - i; // seat 1 holds 31..23: K 30 and Q 29 of suit 4
        CheckBellaPl3or2 bella = new CheckBellaPl3or2();
        assertTrue(bella.bella(deal, 1, 4, 29, 3, 0, 1));
        assertTrue(bella.bella(deal, 1, 4, 3, 30, 0, 2));
        assertFalse(bella.bella(deal, 1, 4, 3, 29, 0, 1));
        assertFalse(bella.bella(deal, 2, 4, 29, 3, 0, 1));      // seat 2 holds neither
    }
}
