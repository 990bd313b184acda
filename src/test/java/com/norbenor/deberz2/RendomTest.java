/*
 * Calls Rendom.rend five times on a 32-slot array, checking each time that the result sorts to
 * exactly 0..31. At least one run must differ from ascending order.
 */
package com.norbenor.deberz2;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

public class RendomTest {

    @Test
    public void rendLeavesAnyDeckAsAShuffledPermutationOfTheThirtyTwoCards() {
        // The array starts all zeros, so rend must fill it, not only permute it.
        int[] deck = new int[32];
        int[] ordered = new int[32];
        for (int i = 0; i < 32; i++) ordered[i] = i;
        boolean shuffled = false;
        for (int run = 0; run < 5; run++) {
            new Rendom().rend(deck);
            int[] sorted = deck.clone();
            Arrays.sort(sorted);
            assertArrayEquals(ordered, sorted);
            shuffled |= !Arrays.equals(ordered, deck);
        }
        assertTrue("five shuffles all left the deck in order", shuffled);
    }
}
