/*
 * Tells whether one player's eight-card hand, cut from a 32-slot deal, holds all four codes 0, 8,
 * 16 and 24, the first code of each suit.
 */
package com.norbenor.deberz2;

public class HaveFour7 {

    public boolean have47(int[] cards, int player) {
        boolean have = false;
        int i, j;
        int t[] = new int[8];

        // Player n reads cards[8(n-1)..8n-1]. Any other player leaves t all zeros, so the count is
        // 8 and the answer false.
        if (player == 1) for (i = 0; i < 8; i++) {
            t[i] = cards[i];

        }
        if (player == 2) {
            j = 0;
            for (i = 8; i < 16; i++) {
                t[j] = cards[i];
                j++;
            }
        }
        if (player == 3) {
            j = 0;
            for (i = 16; i < 24; i++) {
                t[j] = cards[i];
                j++;
            }
        }
        if (player == 4) {
            j = 0;
            for (i = 24; i < 32; i++) {
                t[j] = cards[i];
                j++;
            }
        }

        int have7 = 0;
        for (i = 0; i < 8; i++) {
            if (t[i] == 0 || t[i] == 8 || t[i] == 16 || t[i] == 24) {
                have7++;
            }

        }
        if (have7 == 4) {
            have = true;

        }
        return have;
    }
}
