package com.norbenor.deberz2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The legal-card check (SladkayaVzatka, SladkayaVzatkaPl3or2) for the human, seat 1, as the game
 * screens call it: 0 legal, 1 must follow suit, 2 must trump, 3 must beat the trump, 4 must play a
 * higher trump. Trump is suit 3 (16..23); the hand holds no card of suit 4.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalCardTest {

    static final int[] HAND = {0, 5, 9, 16, 17, 19, 20, 23, 13};

    /** 4p check of the human's card at position pos (2..4) after the lead; played = hand slots gone. */
    static int check4(int pos, int lead, int card, boolean noOvertrump, boolean higherTrump, int... played) {
        int[] deal = new int[32];
        System.arraycopy(HAND, 0, deal, 0, 8);
        int[] v = {lead, 1, 1, 1};
        v[pos - 1] = card;
        return new SladkayaVzatka().checkSladkach(deal, played, null, null, null, played.length, 0, 0, 0, 1,
                pos, 3, v[0], v[1], v[2], v[3], noOvertrump, higherTrump);
    }

    static int check2(int lead, int card, boolean noOvertrump, boolean higherTrump, int... played) {
        int[] deal = new int[32];
        System.arraycopy(HAND, 0, deal, 0, 9);
        // This class takes the trump before the position (parturuyu1, tursteram).
        return new SladkayaVzatkaPl3or2().checkSladkach(deal, played, null, null, null, played.length, 0, 0, 0, 1,
                3, 2, lead, card, 0, 0, noOvertrump, higherTrump);
    }

    @Test
    public void fourSeats() {
        assertEquals(0, check4(2, 8, 9, false, false));       // follows suit
        assertEquals(1, check4(3, 8, 0, false, false));       // holds suit 2, plays suit 1
        assertEquals(1, check4(2, 8, 16, false, false));      // trumps while holding suit 2
        assertEquals(2, check4(4, 8, 0, false, false, 2));    // suit 2 already played, trump held
        assertEquals(2, check4(2, 24, 5, false, false));      // no suit 4, trump held
        assertEquals(0, check4(2, 24, 16, false, false));     // no suit 4, trumps
        assertEquals(3, check4(2, 19, 16, false, false));     // under the trump 10 with J and A held
        assertEquals(0, check4(2, 19, 16, true, false));      // ... unless overtrumping is not required
        assertEquals(4, check4(2, 16, 17, false, true));      // beats the 7 but holds the J
        assertEquals(0, check4(2, 16, 17, false, false));
    }

    @Test
    public void twoSeats() {
        assertEquals(0, check2(8, 9, false, false));
        assertEquals(1, check2(8, 0, false, false));
        assertEquals(2, check2(8, 0, false, false, 2, 8));
        assertEquals(3, check2(19, 16, false, false));
        assertEquals(0, check2(19, 16, true, false));
        assertEquals(4, check2(16, 17, false, true));
    }

    /** Trumps in the hand rank as on the table, K and Q too; a discard of another suit is no trump. */
    @Test
    public void trumpsRankAlikeInHandAndTrick() {
        assertEquals(3, check4(3, 19, 16, false, false));      // seat 2 discarded; under the 10, J and A held
        int[] deal = Arrays.copyOf(new int[] {0, 1, 2, 8, 9, 10, 16, 22, 24}, 32); // trumps: 7 and K
        assertEquals(3, new SladkayaVzatka().checkSladkach(deal, new int[0], null, null, null, 0, 0, 0, 0, 1,
                2, 3, 21, 16, 1, 1, false, false));            // under the led Q with the K held
        assertEquals(3, new SladkayaVzatkaPl3or2().checkSladkach(deal, new int[0], null, null, null, 0, 0, 0, 0, 1,
                3, 2, 21, 16, 0, 0, false, false));
    }
}
