package com.norbenor.deberz2;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.norbenor.deberz2.Table.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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
    public void humanAcceptsTheTurnedSuit() throws Exception {
        bidding(A, 1, false, false);
        assertEquals("Ваше слово", text(R.id.textOutToChange));
        click(R.id.Play);
        assertEquals(GameWithAndroidActivity.class, next().getClass());
        assertEquals(1, prefs().getInt("pl", 0));
        assertEquals(1, prefs().getInt("suit", 0));
        assertEquals(0, prefs().getInt("suit2", -1));
        assertEquals("Выбрал козырь P1", text(R.id.textOutPl));
    }

    @Test
    public void afterTheHumansPassAnAndroidTakesTheTurnedSuit() throws Exception {
        bidding(C, 1, false, false);
        click(R.id.Pass);
        assertEquals(GameWithAndroidActivity.class, next().getClass());
        assertEquals(3, prefs().getInt("pl", 0));
        assertEquals(4, prefs().getInt("suit", 0));
        assertEquals("Выбрал козырь P3", text(R.id.textOutPl));
    }

    @Test
    public void inRoundTwoTheHumanNamesAnotherSuit() throws Exception {
        Activity a = bidding(B, 1, false, false);
        click(R.id.Pass);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Пас.", text(R.id.textPl4));
        assertEquals(1f, a.findViewById(R.id.butSuit1).getAlpha(), 0);
        click(R.id.Play);
        assertEquals("Выберите масть в которую будете играть!", ShadowToast.getTextOfLatestToast());
        click(R.id.butSuit1); // suit 2 turned: the first button is suit 1
        click(R.id.Play);
        assertEquals(GameWithAndroidActivity.class, next().getClass());
        assertEquals(1, prefs().getInt("pl", 0));
        assertEquals(1, prefs().getInt("suit2", 0));
    }

    @Test
    public void inRoundTwoAnAndroidNamesASuit() throws Exception {
        bidding(A, 1, false, false);
        click(R.id.Pass);
        click(R.id.Pass);
        assertEquals(GameWithAndroidActivity.class, next().getClass());
        assertEquals(2, prefs().getInt("pl", 0));
        assertEquals(3, prefs().getInt("suit2", 0));
    }

    @Test
    public void theObligedSeatMustChoose() throws Exception {
        bidding(B, 1, false, false); // seat 4 is obliged
        assertEquals("Обяз у P4", text(R.id.textWhoseObazPlayer));
        click(R.id.Pass);
        click(R.id.Pass);
        assertEquals(GameWithAndroidActivity.class, next().getClass());
        assertEquals(4, prefs().getInt("pl", 0));
        int named = prefs().getInt("suit2", 0);
        assertTrue("seat 4 names a suit other than 2: " + named, named >= 1 && named <= 4 && named != 2);

        Activity a = bidding(B, 2, false, false); // the human is obliged; the androids pass first
        assertEquals("Обяз у P1", text(R.id.textWhoseObazPlayer));
        click(R.id.Pass);
        assertEquals("Пас второй.", text(R.id.textPl2));
        click(R.id.Pass);
        assertEquals("У вас обяз, вы обязаны играть!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void everyonePassingTwiceRedealsWithoutObligation() throws Exception {
        bidding(B, 1, true, false);
        assertEquals("Сдаёт P4", text(R.id.textWhoseObazPlayer));
        click(R.id.Pass);
        click(R.id.Pass);
        assertEquals("Переигрываем!", ShadowToast.getTextOfLatestToast());
        assertEquals(ToChangeSuitAndroidActivity.class, next().getClass());
        assertEquals("Сдаёт P1", text(R.id.textWhoseObazPlayer));
        screen.pause();
        int[] dealt = new int[32];
        for (int i = 0; i < 32; i++) dealt[i] = prefs().getInt("a[" + i + "]", -1);
        assertFalse(Arrays.equals(B, dealt));
        Arrays.sort(dealt);
        for (int i = 0; i < 32; i++) assertEquals(i, dealt[i]);
    }

    @Test
    public void withoutObligationTheLastSeatMayStillNameASuit() throws Exception {
        // whoseObaz 3: seats 3, 4 and 2 pass round 1 and seats 3, 4 round 2; seat 2 names suit 4
        bidding(new int[]{31, 26, 25, 8, 7, 22, 5, 4, 29, 28, 30, 12, 19, 18, 17, 23,
                10, 14, 21, 6, 11, 16, 24, 3, 20, 9, 15, 0, 2, 27, 13, 1}, 3, true, false);
        click(R.id.Pass);
        click(R.id.Pass);
        assertEquals(GameWithAndroidActivity.class, next().getClass());
        assertEquals(2, prefs().getInt("pl", 0));
        assertEquals(4, prefs().getInt("suit2", 0));
        // whoseObaz 4: all pass round 1, seats 4 and 2 round 2; seat 3 names suit 3
        bidding(new int[]{29, 9, 1, 23, 31, 15, 14, 21, 10, 7, 30, 19, 3, 17, 28, 4,
                6, 26, 18, 13, 16, 2, 20, 22, 0, 8, 11, 12, 27, 5, 24, 25}, 4, true, false);
        click(R.id.Pass);
        click(R.id.Pass);
        assertEquals(GameWithAndroidActivity.class, next().getClass());
        assertEquals(3, prefs().getInt("pl", 0));
        assertEquals(3, prefs().getInt("suit2", 0));
    }

    @Test
    public void theHumansTrumpSevenTakesTheTurnedCard() throws Exception {
        int[] d = A.clone();
        d[31] = 12; // the turned card is Q of suit 2: the human's 8 (slot 3) is the trump 7
        d[9] = 2;
        bidding(d, 1, false, true);
        click(R.id.Play);
        assertEquals("Желаете забрать козырь семёркой?", text(R.id.textHave7));
        assertEquals("Да", text(R.id.Play));
        click(R.id.Play);
        assertEquals(GameWithAndroidActivity.class, next().getClass());
        assertEquals(12, prefs().getInt("a[3]", -1));
        assertEquals(8, prefs().getInt("a[31]", -1));
        assertEquals(2, prefs().getInt("suit", 0));
    }
}
