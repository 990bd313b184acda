package com.norbenor.deberz2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Runs (Terz*, vivod) and their points (CheckTerz*), as the game screens call them. */
@RunWith(RobolectricTestRunner.class)
public class RunsTest {

    /** Points CheckTerz gives seat 1 of a 4p deal holding these 8 cards (maxPointGame 301). */
    static int points4(int... hand) {
        CheckTerz check = new CheckTerz();
        int[] best = {-1, -1, -1, -1, -1, -1, -1, -1};
        check.check(new Terz().terzz(Arrays.copyOf(hand, 32), 1), best, 1, "a", "b", "c", "d", 0, "", 0, 1, 301);
        return check.pointTerz1;
    }

    /** The same for seat 1 of a 2p deal holding these 9 cards. */
    static int points2(int... hand) {
        CheckTerzPl3or2 check = new CheckTerzPl3or2();
        int[] best = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
        check.check(new TerzPl3or2().terzz(Arrays.copyOf(hand, 32), 1), best, 1, "a", "b", "c", "d", 0, "", 0, 1, 301);
        return check.pointTerz1;
    }

    @Test
    public void runsScoreByLength() {
        assertEquals(20, points4(0, 1, 2, 9, 11, 17, 27, 30));
        assertEquals(50, points4(8, 9, 10, 11, 1, 17, 27, 30));
        assertEquals(40, points4(9, 10, 11, 13, 14, 15, 4, 20));
        assertEquals(70, points4(8, 9, 10, 11, 17, 18, 19, 30));
        assertEquals(301, points4(0, 1, 2, 3, 4, 5, 6, 30));
        assertEquals(50, points2(8, 9, 10, 11, 1, 17, 27, 30, 4));
        assertEquals(301, points2(0, 1, 2, 3, 4, 5, 6, 20, 30));
        Terz terz = new Terz();
        terz.terzz(Arrays.copyOf(new int[]{8, 9, 10, 11, 17, 18, 19, 30}, 32), 1);
        assertEquals(" полтинник и терц", terz.vivod());
    }

    @Test
    public void higherRunWinsBetweenSeats() {
        int[] deal = {0, 1, 2, 9, 11, 17, 27, 30, 13, 14, 15, 3, 5, 20, 22, 24,
                4, 6, 8, 10, 12, 16, 19, 25, 7, 18, 21, 23, 26, 28, 29, 31};
        Terz terz = new Terz();
        CheckTerz check = new CheckTerz();
        int[] best = check.check(terz.terzz(deal, 1), new int[]{-1, -1, -1, -1, -1, -1, -1, -1},
                1, "a", "b", "c", "d", 0, "", 0, 1, 301).clone();
        check.check(terz.terzz(deal, 2), best, 2, "a", "b", "c", "d", check.pointTerz1, check.out,
                check.whoseTerz1, 1, 301);
        assertEquals(2, check.whoseTerz1);
        assertEquals(20, check.pointTerz1);
    }

    /** Holder and points of the best combination once seats 1, 2, ... have shown these hands. */
    static int[] best(boolean twoPlayers, int whoseObaz, int[]... seats) {
        CheckTerz check4 = new CheckTerz();
        CheckTerzPl3or2 check2 = new CheckTerzPl3or2();
        int[] best = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
        int who = 0, points = 0;
        String text = "";
        for (int p = 1; p <= seats.length; p++) {
            int[] deal = Arrays.copyOf(seats[p - 1], 32);
            if (twoPlayers) {
                best = check2.check(new TerzPl3or2().terzz(deal, 1), best, p, "a", "b", "c", "d", points, text, who, whoseObaz, 301).clone();
                who = check2.whoseTerz1; points = check2.pointTerz1; text = check2.out;
            } else {
                best = Arrays.copyOf(check4.check(new Terz().terzz(deal, 1), best, p, "a", "b", "c", "d", points, text, who, whoseObaz, 301), 9);
                who = check4.whoseTerz1; points = check4.pointTerz1; text = check4.out;
            }
        }
        return new int[] {who, points};
    }

    /** A 70 takes neither a deberz nor a higher 70; a tie goes to the seat first from whoseObaz. */
    @Test
    public void laterSeatTakesOnlyAHigherCombination() {
        int[] deberz = {0, 1, 2, 3, 4, 5, 6, 30, 20}, high70 = {12, 13, 14, 15, 17, 18, 19, 30, 4},
                low70 = {24, 25, 26, 27, 1, 2, 3, 20, 9}, aceTerz = {5, 6, 7, 9, 11, 20, 22, 30, 28};
        for (boolean two : new boolean[] {false, true}) {
            assertArrayEquals(new int[] {1, 301}, best(two, 1, deberz, high70));
            assertArrayEquals(new int[] {1, 70}, best(two, 1, high70, low70));
            // two terzes, both under seat 1's ace terz, take nothing even for the first seat in order
            assertArrayEquals(new int[] {1, 20}, best(two, 2, aceTerz, new int[] {8, 9, 10, 16, 17, 18, 0, 30, 28}));
        }
        // whoseObaz 2: order 2, 3, 4, 1, so seat 4's terz of seat 1's rank takes it
        int[] none = {4, 6, 9, 12, 14, 17, 19, 31};
        assertArrayEquals(new int[] {4, 20}, best(false, 2, new int[] {0, 1, 2, 11, 13, 20, 22, 30}, none, none,
                new int[] {8, 9, 10, 16, 18, 25, 27, 29}));
    }

    /** Slip 1: a 4-run ending on an ace and a 3-run from the next suit's 7 are not a 7-run. */
    @Test
    public void fourAndThreeAcrossSuitsAreNotASevenRun() {
        Terz terz = new Terz();
        int[] deal = Arrays.copyOf(new int[]{4, 5, 6, 7, 8, 9, 10, 20}, 32);
        assertArrayEquals(new int[]{4, 5, 6, 7, 8, 9, 10, -1}, terz.terzz(deal, 1));
        assertEquals(" полтинник и терц", terz.vivod());
        assertEquals(70, points4(4, 5, 6, 7, 8, 9, 10, 20));
        TerzPl3or2 terz2 = new TerzPl3or2();
        terz2.terzz(new int[]{4, 5, 6, 7, 8, 9, 10, 20, 30}, 1);
        assertEquals(" полтинник и терц", terz2.vivod());
        assertEquals(70, points2(4, 5, 6, 7, 8, 9, 10, 20, 30));
    }

    /** Slip 2: a 7-run is found wherever it sorts, and never across a suit boundary. */
    @Test
    public void sevenRunScanKeepsToOneSuit() {
        assertEquals(301, points4(16, 24, 25, 26, 27, 28, 29, 30));
        assertEquals(301, points4(0, 8, 9, 10, 11, 12, 13, 14));
        assertEquals(50, points4(23, 24, 25, 26, 27, 28, 29, 31));
        assertEquals(301, points2(0, 1, 24, 25, 26, 27, 28, 29, 30));
        assertEquals(50, points2(15, 23, 24, 25, 26, 27, 28, 29, 31));
    }

    /** Slip 3: two separate 3-runs in suit 1 are both kept, as in the other suits. */
    @Test
    public void twoRunsInSuitOne() {
        assertEquals(40, points4(1, 2, 3, 5, 6, 7, 12, 20));
        assertEquals(70, points4(0, 1, 2, 3, 5, 6, 7, 20));
        assertEquals(40, points2(1, 2, 3, 5, 6, 7, 12, 20, 30));
        assertEquals(70, points2(0, 1, 2, 3, 5, 6, 7, 20, 30));
    }

    /** Slip 1 in the bubbles: an android seat with {4..10, 20} is announced as 4-run + 3-run. */
    @Test
    public void bubblesNameFourAndThreeAcrossSuits() {
        int[] seat2 = {4, 5, 6, 7, 8, 9, 10, 20};
        Activity game4 = startWith(GameWithAndroidActivity.class, seat2, 8);
        assertEquals("Полтинник и терц",
                ((Button) game4.findViewById(R.id.butTerzSay2)).getText().toString());
        Activity game2 = startWith(GameWith2PlayerAndroidActivity.class, seat2, 9);
        assertEquals("Полтинник и терц",
                ((Button) game2.findViewById(R.id.butTerzSay3)).getText().toString());
    }

    /** An android's combination is scored once when the human's bella is asked before its own. */
    @Test
    public void androidsCombinationIsScoredOnceAfterTheBellaQuestion() {
        // trump 3: the human leads its K (22), holds the Q and a terz; seat 2 holds a fifty
        int[] four = {22, 21, 0, 1, 2, 9, 12, 31, 24, 25, 26, 27, 3, 5, 11, 14,
                4, 6, 8, 10, 13, 16, 18, 28, 7, 15, 17, 19, 20, 23, 29, 30};
        int[] two = {22, 21, 0, 1, 2, 9, 12, 31, 29, 24, 25, 26, 27, 3, 5, 11, 14, 7,
                4, 6, 8, 10, 13, 15, 16, 17, 18, 19, 20, 23, 28, 30};
        for (Class<? extends Activity> screen : Arrays.asList(GameWithAndroidActivity.class,
                GameWith2PlayerAndroidActivity.class)) {
            int[] deal = screen == GameWithAndroidActivity.class ? four : two;
            for (int i = 0; i < 32; i++) Screen.put("a[" + i + "]", deal[i]);
            Screen.put("sort", 1, "suit", 3, "pl", 1, "player", 1, "whoseObaz", 1, "Circle", 0,
                    "maxPointGame", 301, "soundOff", false, "m_off_advertising", true);
            Screen s = Screen.of(screen);
            s.drag(s.view(R.id.imageCard0));
            s.click(R.id.buttonNo).click(R.id.buttonNo); // no bella, then no combination
            assertEquals(screen.getSimpleName(), "Игра 212 очка. ", s.text(R.id.textMaxPoint));
        }
    }

    /** A stored deal before its first trick, sorted by hands, with seat 2 holding the given cards. */
    static Activity startWith(Class<? extends Activity> screen, int[] seat2, int handSize) {
        int[] deal = new int[32];
        boolean[] used = new boolean[32];
        for (int i = 0; i < 8; i++) { deal[handSize + i] = seat2[i]; used[seat2[i]] = true; }
        for (int c = 0, k = 0; c < 32; c++) {
            if (used[c]) continue;
            if (k == handSize) k += 8;
            deal[k++] = c;
        }
        SharedPreferences.Editor ed = RuntimeEnvironment.getApplication()
                .getSharedPreferences("data", 0).edit();
        for (int i = 0; i < 32; i++) ed.putInt("a[" + i + "]", deal[i]);
        ed.putInt("sort", 1).putInt("suit", 3).putInt("pl", 1).putInt("player", 1)
                .putInt("whoseObaz", 1).putInt("maxPointGame", 301).putBoolean("m_off_advertising", true)
                .commit();
        return Robolectric.buildActivity(screen).setup().get();
    }
}
