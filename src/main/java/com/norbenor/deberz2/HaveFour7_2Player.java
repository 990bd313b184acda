/*
 * Returns true when player 1's first nine cards hold exactly four of the codes 0, 8, 16, 24. For
 * any other player t stays all zeros, counts nine and yields false.
 */
package com.norbenor.deberz2;

public class HaveFour7_2Player {

    public boolean have47(int[] cards, int player) {
        boolean have = false;
        int i;
        int t[] = new int[9];

        if (player == 1) for (i = 0; i < 9; i++) {
            t[i] = cards[i];

        }

        int have7 = 0;
        for (i = 0; i < 9; i++) {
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
