package com.norbenor.deberz2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Android bidding of seat 1 (no suitToDealer): its first cards of the deck plus the turned card deck[31]. */
@RunWith(RobolectricTestRunner.class)
public class AndroidBiddingTest {

    static int[] deal(int turned, int... hand) {
        int[] d = new int[32];
        System.arraycopy(hand, 0, d, 0, hand.length);
        d[31] = turned;
        return d;
    }

    // Turned card 16 (7 of suit 3). STRONG: trump J+9. NAMES: J+9 of suit 2. WEAK: no jack, suit 4 longest.
    static final int[] STRONG = deal(16, 20, 18, 0, 1, 8, 9, 24, 25),
            NAMES = deal(16, 12, 10, 0, 1, 24, 25, 26, 17),
            WEAK = deal(16, 24, 25, 26, 0, 8, 9, 1, 17);

    @Test
    public void whoPlay() {
        WhoPlay w = new WhoPlay();
        assertTrue(w.whoPlay(STRONG, 1, 1, 3, false));
        assertFalse(w.whoPlay(WEAK, 1, 1, 3, false));
        assertEquals(2, w.whoPlayС2(NAMES, 1, 1, 3, false));
        assertEquals(0, w.whoPlayС2(WEAK, 1, 1, 3, false));
        assertEquals(4, w.ifObaz(WEAK, 1, 1, 3, false));
    }

    @Test
    public void whoPlayNewbie() {
        WhoPlayNewbie w = new WhoPlayNewbie();
        assertTrue(w.whoPlay(STRONG, 1, 1, 3, false));
        assertFalse(w.whoPlay(WEAK, 1, 1, 3, false));
        assertEquals(2, w.whoPlayС2(NAMES, 1, 1, 3, false));
        assertEquals(0, w.whoPlayС2(WEAK, 1, 1, 3, false));
        assertEquals(4, w.ifObaz(WEAK, 1, 1, 3, false));
    }

    @Test
    public void whoPlay2Player() {
        WhoPlay2Player w = new WhoPlay2Player();
        assertTrue(w.whoPlay(STRONG, 1, 1, 3, false));
        assertFalse(w.whoPlay(WEAK, 1, 1, 3, false));
        assertEquals(2, w.whoPlayС2(NAMES, 1, 1, 3, false));
        assertEquals(0, w.whoPlayС2(WEAK, 1, 1, 3, false));
        assertEquals(4, w.ifObaz(WEAK, 1, 1, 3, false));
    }

    @Test
    public void whoPlayNewbie2Player() {
        WhoPlayNewbie2Player w = new WhoPlayNewbie2Player();
        assertTrue(w.whoPlay(STRONG, 1, 1, 3, false));
        assertFalse(w.whoPlay(WEAK, 1, 1, 3, false));
        assertEquals(2, w.whoPlayС2(NAMES, 1, 1, 3, false));
        assertEquals(0, w.whoPlayС2(WEAK, 1, 1, 3, false));
        assertEquals(4, w.ifObaz(WEAK, 1, 1, 3, false));
        // J of suit 3 with three aces names suit 3 whatever the round-1 suit
        int[] jackAces = deal(8, 20, 7, 23, 31, 0, 1);
        assertEquals(3, w.whoPlayС2(jackAces, 1, 1, 2, false));
        assertEquals(3, w.ifObaz(jackAces, 1, 1, 2, false));
    }

    @Test
    public void whoPlayNamesOnlyRealCombinations() {
        WhoPlay w = new WhoPlay();
        // J+Q of suit 2 without its K is no J-Q-K (nor is 9+Q without K)
        assertEquals(0, w.whoPlayС2(deal(19, 12, 13, 0, 1, 24, 25, 16), 1, 1, 3, false));
        assertEquals(1, w.ifObaz(deal(19, 12, 13, 0, 1, 2, 24, 16), 1, 1, 3, false));
        assertEquals(1, w.ifObaz(deal(19, 10, 13, 0, 1, 2, 24, 16), 1, 1, 3, false));
        // J of suit 3 with two aces names suit 3 whatever the round-1 suit
        int[] jackAces = deal(10, 20, 7, 31, 1, 25, 26, 9);
        assertEquals(3, w.whoPlayС2(jackAces, 1, 1, 2, false));
        assertEquals(3, w.ifObaz(jackAces, 1, 1, 2, false));
        // three-way tie in length: the highest top card (A of suit 1) wins
        assertEquals(1, w.ifObaz(deal(8, 7, 1, 17, 18, 30, 25, 9), 1, 1, 2, false));
    }
}
