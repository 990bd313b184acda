/*
 * Drives the four-player bidding screen with the fixed decks A, B and C and checks what each Play
 * or Pass leads to. It checks which seat ends up with the trump, the values read through
 * Screen.data() once the next screen opens, the texts and toasts shown, and the cases where no
 * screen starts. In the tests "suit" is a suit accepted from the turned card and "suit2" a suit
 * named in round two, with suit2 0 when round one decided. Seat numbers in the texts run P1 (the
 * human) to P4.
 */
package com.norbenor.deberz2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;

/**
 * Job 3: the 4-player bidding screen. The decks are seeded; deck slots: 0..5 the human's cards
 * (6 the 7th), 8..15 seat 2, 16..23 seat 3, 24..30 seat 4, 31 the turned card.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {

    // turned card 2 (9 of suit 1); no android plays suit 1, seat 2 names suit 3 in round 2
    static final int[] A = {4, 5, 6, 8, 19, 27, 31, 7, 9, 12, 15, 16, 20, 23, 24, 28,
            10, 13, 17, 21, 25, 29, 0, 3, 11, 14, 18, 22, 26, 30, 1, 2};
    // turned card 15 (suit 2); every android passes both rounds
    static final int[] B = {5, 10, 20, 26, 7, 18, 16, 11, 3, 24, 31, 0, 19, 22, 27, 2,
            14, 23, 30, 8, 1, 25, 6, 9, 12, 21, 28, 17, 4, 13, 29, 15};
    // turned card 26 (suit 4); seat 3 plays it in round 1, seat 2 does not
    static final int[] C = {2, 11, 22, 31, 20, 17, 12, 1, 16, 3, 10, 23, 24, 7, 14, 6,
            29, 18, 0, 19, 5, 28, 8, 27, 4, 30, 21, 13, 15, 25, 9, 26};

    @Test
    public void humanAcceptsTheTurnedSuit() {
        // With a second argument of 1 the header reads "Обяз у P4", and with 2 "Обяз у P1", as
        // theObligedSeatMustChoose shows.
        Screen s = Screen.bidding(A, 1, false, false);
        assertEquals("Ваше слово", s.text(R.id.textOutToChange));
        s.click(R.id.Play);
        assertEquals(GameWithAndroidActivity.class, s.next().get().getClass());
        assertEquals(1, Screen.data().getInt("pl", 0));
        assertEquals(1, Screen.data().getInt("suit", 0));
        // 0 here means round two was never reached.
        assertEquals(0, Screen.data().getInt("suit2", -1));
        assertEquals("Выбрал козырь P1", s.text(R.id.textOutPl));
    }

    @Test
    public void afterTheHumansPassAnAndroidTakesTheTurnedSuit() {
        Screen s = Screen.bidding(C, 1, false, false);
        s.click(R.id.Pass);
        assertEquals(GameWithAndroidActivity.class, s.next().get().getClass());
        // Deck C: the human passes, seat 2 declines the turned suit 4 and seat 3 takes it.
        assertEquals(3, Screen.data().getInt("pl", 0));
        assertEquals(4, Screen.data().getInt("suit", 0));
        assertEquals("Выбрал козырь P3", s.text(R.id.textOutPl));
    }

    @Test
    public void inRoundTwoTheHumanNamesAnotherSuit() {
        Screen s = Screen.bidding(B, 1, false, false);
        s.click(R.id.Pass);
        // Deck B: every seat passes round one, so one pass starts no game, seat 4 shows "Пас." and
        // the suit buttons become visible.
        assertFalse(s.started());
        assertEquals("Пас.", s.text(R.id.textPl4));
        assertEquals(1f, s.view(R.id.butSuit1).getAlpha(), 0);
        s.click(R.id.Play);
        // Play in round two without a chosen suit is refused with a toast and starts nothing.
        assertEquals("Выберите масть в которую будете играть!", ShadowToast.getTextOfLatestToast());
        s.click(R.id.butSuit1); // suit 2 turned: the first button is suit 1
        s.click(R.id.Play);
        assertEquals(GameWithAndroidActivity.class, s.next().get().getClass());
        assertEquals(1, Screen.data().getInt("pl", 0));
        assertEquals(1, Screen.data().getInt("suit2", 0));
    }

    @Test
    public void inRoundTwoAnAndroidNamesASuit() {
        Screen s = Screen.bidding(A, 1, false, false);
        // The first pass is the human's round-one pass and the second its round-two pass; seat 2
        // then names suit 3, as the deck comment says.
        s.click(R.id.Pass).click(R.id.Pass);
        assertEquals(GameWithAndroidActivity.class, s.next().get().getClass());
        assertEquals(2, Screen.data().getInt("pl", 0));
        assertEquals(3, Screen.data().getInt("suit2", 0));
    }

    @Test
    public void theObligedSeatMustChoose() {
        Screen s = Screen.bidding(B, 1, false, false); // seat 4 is obliged
        assertEquals("Обяз у P4", s.text(R.id.textWhoseObazPlayer));
        s.click(R.id.Pass).click(R.id.Pass);
        assertEquals(GameWithAndroidActivity.class, s.next().get().getClass());
        assertEquals(4, Screen.data().getInt("pl", 0));
        int named = Screen.data().getInt("suit2", 0);
        // Only the range and the exclusion of the turned suit 2 are pinned, not which suit seat 4
        // picks.
        assertTrue("seat 4 names a suit other than 2: " + named, named >= 1 && named <= 4 && named != 2);

        s = Screen.bidding(B, 2, false, false); // the human is obliged; the androids pass first
        assertEquals("Обяз у P1", s.text(R.id.textWhoseObazPlayer));
        // Here the androids have passed before the human's turn, so seat 2 already shows its
        // second pass after this one.
        s.click(R.id.Pass);
        assertEquals("Пас второй.", s.text(R.id.textPl2));
        s.click(R.id.Pass);
        // The obliged human may not pass in round two: a toast refuses it and no game screen
        // starts.
        assertEquals("У вас обяз, вы обязаны играть!", ShadowToast.getTextOfLatestToast());
        assertFalse(s.started());
    }

    @Test
    public void everyonePassingTwiceRedealsWithoutObligation() {
        // With the third argument true the header names the dealer instead of an obliged seat.
        Screen s = Screen.bidding(B, 1, true, false);
        assertEquals("Сдаёт P4", s.text(R.id.textWhoseObazPlayer));
        s.click(R.id.Pass).click(R.id.Pass);
        // All four seats pass both rounds, so the deal is replayed: the bidding screen opens again
        // with the next dealer, P1.
        assertEquals("Переигрываем!", ShadowToast.getTextOfLatestToast());
        assertEquals(ToChangeSuitAndroidActivity.class, s.next().get().getClass());
        assertEquals("Сдаёт P1", s.text(R.id.textWhoseObazPlayer));
        // Pausing is done before the new deck is read back through Screen.data().
        s.pause();
        int[] dealt = new int[32];
        for (int i = 0; i < 32; i++) dealt[i] = Screen.data().getInt("a[" + i + "]", -1);
        // The redealt deck must differ from B and, once sorted, must be exactly 0..31, so it is a
        // shuffled full deck.
        assertFalse(Arrays.equals(B, dealt));
        Arrays.sort(dealt);
        for (int i = 0; i < 32; i++) assertEquals(i, dealt[i]);
    }

    @Test
    public void withoutObligationTheLastSeatMayStillNameASuit() {
        // whoseObaz 3: seats 3, 4 and 2 pass round 1 and seats 3, 4 round 2; seat 2 names suit 4
        Screen s = Screen.bidding(new int[]{31, 26, 25, 8, 7, 22, 5, 4, 29, 28, 30, 12, 19, 18, 17, 23,
                10, 14, 21, 6, 11, 16, 24, 3, 20, 9, 15, 0, 2, 27, 13, 1}, 3, true, false);
        // In both decks the human passes once in each round and the androids decide the rest as
        // the comments above describe.
        s.click(R.id.Pass).click(R.id.Pass);
        assertEquals(GameWithAndroidActivity.class, s.next().get().getClass());
        assertEquals(2, Screen.data().getInt("pl", 0));
        assertEquals(4, Screen.data().getInt("suit2", 0));
        // whoseObaz 4: all pass round 1, seats 4 and 2 round 2; seat 3 names suit 3
        s = Screen.bidding(new int[]{29, 9, 1, 23, 31, 15, 14, 21, 10, 7, 30, 19, 3, 17, 28, 4,
                6, 26, 18, 13, 16, 2, 20, 22, 0, 8, 11, 12, 27, 5, 24, 25}, 4, true, false);
        s.click(R.id.Pass).click(R.id.Pass);
        assertEquals(GameWithAndroidActivity.class, s.next().get().getClass());
        assertEquals(3, Screen.data().getInt("pl", 0));
        assertEquals(3, Screen.data().getInt("suit2", 0));
    }

    @Test
    public void theHumansTrumpSevenTakesTheTurnedCard() {
        int[] d = A.clone();
        // A[9] is 12 and A[31] is 2, so swapping them keeps the deck a permutation of 0..31.
        d[31] = 12; // the turned card is Q of suit 2: the human's 8 (slot 3) is the trump 7
        d[9] = 2;
        Screen s = Screen.bidding(d, 1, false, true);
        s.click(R.id.Play);
        // The first Play brings the question whether to take the turned card with the trump seven,
        // and the Play button turns into "Да".
        assertEquals("Желаете забрать козырь семёркой?", s.text(R.id.textHave7));
        assertEquals("Да", s.text(R.id.Play));
        s.click(R.id.Play);
        assertEquals(GameWithAndroidActivity.class, s.next().get().getClass());
        // Accepting swaps the cards: the human's slot 3 now holds the turned Q 12 and slot 31
        // holds the seven 8.
        assertEquals(12, Screen.data().getInt("a[3]", -1));
        assertEquals(8, Screen.data().getInt("a[31]", -1));
        assertEquals(2, Screen.data().getInt("suit", 0));
    }
}
