/*
 * Drives the 4-seat team game and the 2-player game from the main menu through the Screen helper.
 * Bidding and play are either stored straight into the "data" preferences or played with
 * playTricks, and the result screens are checked against those stored points.
 */
package com.norbenor.deberz2;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 6: the team game and the 2-player game, from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class TeamAndTwoPlayerGameTest {

	@Test
	public void teamDealIsScoredForTheTwoTeams() {
		// The names go into seats 1 and 3, which form one team. storeDeck runs while the menu is
		// paused, so bidding opens on the default deck.
		Screen s = Screen.menu().type(R.id.editMyName, "Аня").type(R.id.editName3, "Вера")
				.click(R.id.checkKomanda).click(R.id.butGame4).next(Screen::storeDeck).click(R.id.Play);
		// the deal is over: what the game screen stores after the 8th trick
		s.next(() -> Screen.put("Circle", 8, "player", 1,
				"pointPL1", 50, "pointPL2", 40, "pointPL3", 42, "pointPL4", 30)).next();
		// The stored deal is scored by teams: 50+42=92 for seats 1 and 3 and 40+30=70 for seats 2
		// and 4. Each line shows the previous total 0, the deal's points and the new total.
		assertEquals(WinAndroidActivityKamanda.class, s.get().getClass());
		assertEquals("Очки Аня и Вера.", s.text(R.id.textWho1Play));
		assertEquals("0+92=92/301", s.text(R.id.text1Point));
		assertEquals("0+70=70/301", s.text(R.id.text2Point));
	}

	@Test
	public void twoPlayerDealIsBidPlayedAndScored() {
		Screen s = Screen.menu().type(R.id.editMyName, "Аня").type(R.id.editName2, "Борис")
				.click(R.id.butGame2).next(Screen::storeDeck);
		assertEquals(ToChangeSuit2PlayerAndroidActivity.class, s.get().getClass());
		// Starting play goes from the 2-player bidding screen to the 2-player game screen.
		s.click(R.id.Play).next();
		assertEquals(GameWith2PlayerAndroidActivity.class, s.get().getClass());
		// Nine tricks finish the deal, so the game screen starts the result screen that next()
		// follows.
		s.playTricks(9).next();
		assertEquals(WinAndroid2PlayerActivity.class, s.get().getClass());
		// The result screen's texts are checked against the points the game stored, whatever the
		// tricks gave.
		int p1 = Screen.data().getInt("pointPL1", -1), p2 = Screen.data().getInt("pointPL2", -1);
		assertEquals("Аня- " + p1 + ". ", s.text(R.id.textPointPL1));
		assertEquals("Борис- " + p2 + ". ", s.text(R.id.textPointPL2));
		// Pausing makes the result screen save. The deal's points must then appear in the running
		// totals, which start at zero on a fresh install.
		s.pause();
		assertEquals(p1 + p2, Screen.data().getInt("pointPl1over", 0) + Screen.data().getInt("pointPl2over", 0));
		assertEquals(2, Screen.data().getInt("whoseObaz", 0));
	}

	/** Slip 11: the 2p deal stored one trick before its end is continued in the 2p game. */
	@Test
	public void twoPlayerDealLeftBeforeTheLastTrickContinuesThere() {
		// Eight tricks leave one still to play; the ToMenu item then goes back to the menu.
		Screen s = Screen.menu().click(R.id.butGame2).next(Screen::storeDeck).click(R.id.Play).next()
				.playTricks(8).menuItem(R.id.ToMenu).next();
		assertEquals(View.VISIBLE, s.get().findViewById(R.id.butContinue).getVisibility());
		// Continue must reopen the 2-player game rather than the result screen, and one more trick
		// ends the deal there.
		s.click(R.id.butContinue).next();
		assertEquals(GameWith2PlayerAndroidActivity.class, s.get().getClass());
		s.playTricks(1).next();
		assertEquals(WinAndroid2PlayerActivity.class, s.get().getClass());
	}
}
