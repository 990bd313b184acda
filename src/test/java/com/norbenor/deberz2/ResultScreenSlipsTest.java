package com.norbenor.deberz2;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A finished deal as the game screens store it, scored by the result screens: ties and hanging
 * bayt in the 2-player game, bella in the team game, the deal's end reached again, a re-created
 * result screen and the final screen after a bayt.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenSlipsTest {

	private static void dealEnd(int circle, int... points) {
		Screen.put("myName", "Аня", "name2", "Борис", "name3", "Вера", "name4", "Глеб",
				"maxPointGame", 301, "whoseObaz", 1, "pl", 1, "Circle", circle);
		for (int i = 0; i < points.length; i++) Screen.put("pointPL" + (i + 1), points[i]);
	}

	/** Slips 8 and 9: a 2p tie hangs its points once, and the next deal's winner takes them. */
	@Test
	public void twoPlayerTieHangsItsPointsUntilTheNextDeal() {
		dealEnd(9, 60, 60);
		Screen s = Screen.of(WinAndroid2PlayerActivity.class);
		assertEquals("Висящий байт!", s.text(R.id.textBayt));
		assertEquals("0/301", s.text(R.id.textPoint1));
		assertEquals("0+60=60/301", s.text(R.id.textPoint2));
		s.pause();
		dealEnd(9, 100, 52);
		s = Screen.of(WinAndroid2PlayerActivity.class);
		assertEquals("0+160=160/301", s.text(R.id.textPoint1));
		assertEquals("60+52=112/301", s.text(R.id.textPoint2));
	}

	/** Slip 10: a team's bella is void when the team took only those 20 points. */
	@Test
	public void teamBellaIsVoidOnlyWhenItIsAllTheTeamTook() {
		dealEnd(8, 50, 132, 0, 50);
		Screen.put("pl", 2, "whoseBella", 1, "whoseTerz", 2, "pointTerz", 50);
		assertEquals("0+50=50/301", Screen.of(WinAndroidActivityKamanda.class).text(R.id.text1Point));
		dealEnd(8, 20, 100, 0, 62);
		Screen.put("pl", 2, "whoseBella", 1, "whoseTerz", 0, "pointTerz", 0);
		Screen s = Screen.of(WinAndroidActivityKamanda.class);
		assertEquals("Белла игроков Аня и Вера не засчитана!", s.text(R.id.textTerzBella));
		assertEquals("0/301", s.text(R.id.text1Point));
	}

	/** Slip 13: continuing a 4p deal stored after its last trick (won by seat 2) shows the result. */
	@Test
	public void dealStoredAfterItsLastTrickContinuesToTheResult() {
		dealEnd(8, 50, 40, 42, 30);
		Screen.put("game", 12, "player", 2, "suit", 1, "numCardStep1", 8, "sort", 1,
				"nLastCard1", -1, "nLastCard2", -1, "nLastCard3", -1);
		for (int i = 0; i < 32; i++) Screen.put("a[" + i + "]", i, "over[" + i + "]", i, "whatCard.mCard[" + i + "]", -1);
		for (int i = 0; i < 8; i++) Screen.put("pl1[" + i + "]", i);
		Screen s = Screen.menu().click(R.id.butContinue).next().next();
		assertEquals(WinAndroidActivity.class, s.get().getClass());
		assertEquals("0+40=40/301", s.text(R.id.textPoint2));
	}

	/** Slip 14: a result screen re-created (a rotation) counts its deal and moves the obligation once. */
	@Test
	public void aRecreatedResultScreenCountsItsDealOnce() {
		for (Class<? extends Activity> screen : Arrays.asList(WinAndroidActivity.class,
				WinAndroidActivityKamanda.class, WinAndroid2PlayerActivity.class)) {
			dealEnd(screen == WinAndroid2PlayerActivity.class ? 9 : 8, 100, 52, 5, 5);
			Screen.put("howPart", 0, "howWinPart", 0);
			Robolectric.buildActivity(screen).setup().recreate().pause();
			assertEquals(screen.getSimpleName(), 1, Screen.data().getInt("howPart", 0));
			assertEquals(screen.getSimpleName(), 1, Screen.data().getInt("howWinPart", 0));
			assertEquals(screen.getSimpleName(), 2, Screen.data().getInt("whoseObaz", 0));
		}
	}

	/** Totals tied at the game's end: the winner named is the one the statistics count, seat (team) 1. */
	@Test
	public void aTieAtTheEndNamesTheWinnerTheStatisticsCount() {
		for (Class<? extends Activity> screen : Arrays.asList(WinAndroidActivity.class,
				WinAndroidActivityKamanda.class, WinAndroid2PlayerActivity.class)) {
			dealEnd(screen == WinAndroid2PlayerActivity.class ? 9 : 8, 40, 20, 10, 10);
			Screen.put("maxPointGame", 70, "pointPl1over", 40, "pointPl2over", 60, "pointTeam1", 30,
					"pointTeam2", 50, "howWin", 0);
			String named = Screen.of(screen).next().text(R.id.textWin1);
			assertTrue(screen.getSimpleName() + ": " + named, named.contains("Аня"));
			assertEquals(screen.getSimpleName(), 1, Screen.data().getInt("howWin", 0));
		}
	}

	/** The final screen re-created (a rotation) still shows the game's points. */
	@Test
	public void aRecreatedFinalScreenStillShowsThePoints() {
		Screen.put("game", 1201, "myName", "Аня", "pointPl1over", 122, "pointWin1", 60);
		ActivityController<WhoWinActivity> c = Robolectric.buildActivity(WhoWinActivity.class).setup();
		String line = ((TextView) c.get().findViewById(R.id.textView1)).getText().toString();
		assertEquals("Очки Аня: 62+60=122", line);
		assertEquals(line, ((TextView) c.recreate().get().findViewById(R.id.textView1)).getText().toString());
	}

	/** The final screen shows the last deal as the result screen did, also when the player bayted. */
	@Test
	public void finalScreenShowsTheLastDealAsTheResultScreenDid() {
		dealEnd(8, 40, 60, 30, 32);
		lastDealShownAgain(WinAndroidActivity.class, R.id.textPoint1, "Очки Аня: ");
		dealEnd(8, 20, 70, 20, 52);
		lastDealShownAgain(WinAndroidActivityKamanda.class, R.id.text1Point, "Очки Аня и Вера: ");
		dealEnd(9, 40, 112);
		lastDealShownAgain(WinAndroid2PlayerActivity.class, R.id.textPoint1, "Очки Аня: ");
	}

	private static void lastDealShownAgain(Class<? extends Activity> screen, int total, String line) {
		Screen.put("maxPointGame", 70, "pointPl1over", 62, "pointTeam1", 62);
		Screen s = Screen.of(screen);
		String shown = s.text(total);
		assertEquals(line + shown.substring(0, shown.indexOf('/')), s.next().text(R.id.textView1));
	}
}
