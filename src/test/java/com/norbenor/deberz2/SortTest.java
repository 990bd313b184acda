package com.norbenor.deberz2;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

/** PoMastyam sorts each hand block of the deal in place and leaves the other slots alone. */
public class SortTest {

    static int[] reversed() {
        int[] d = new int[32];
        for (int i = 0; i < 32; i++) d[i] = 31 - i;
        return d;
    }

    /** The reversed deck with each block [from, to) ascending. */
    static int[] sortedIn(int... blocks) {
        int[] d = reversed();
        for (int b = 0; b < blocks.length; b += 2) {
            for (int i = blocks[b]; i < blocks[b + 1]; i++) d[i] = 32 - blocks[b + 1] + i - blocks[b];
        }
        return d;
    }

    @Test
    public void blocksOfEachScreen() {
        PoMastyam mast = new PoMastyam();
        assertArrayEquals(sortedIn(0, 6, 8, 14, 16, 22, 24, 30), mast.poMastyamToChangeSuit(reversed()));
        assertArrayEquals(sortedIn(0, 6, 9, 15, 18, 24), mast.poMastyamToChangeSuitPl3(reversed()));
        assertArrayEquals(sortedIn(0, 8, 8, 16, 16, 24, 24, 32), mast.poMastyamGame(reversed()));
        assertArrayEquals(sortedIn(0, 9, 9, 18, 18, 27), mast.poMastyamGamePl3(reversed()));
    }
}
