package com.norbenor.deberz2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 5: the next deal from the result screen, and the end of the game at maxPointGame. */
@RunWith(RobolectricTestRunner.class)
public class NextDealAndGameEndTest {

	/** The human plays the deal; it ends as the game screen stores it after the 8th trick. */
	private static Screen deal(Screen bidding, int p1, int p2, int p3, int p4) {
		return bidding.click(R.id.Play).next(() -> Screen.put("Circle", 8, "player", 1,
				"pointPL1", p1, "pointPL2", p2, "pointPL3", p3, "pointPL4", p4)).next();
	}

	@Test
	public void nextDealThenTheGameEndsWhenATotalReachesMaxPointGame() {
		Screen s = deal(Screen.menu().type(R.id.editMyName, "Аня").type(R.id.editMaxPoint, "100")
				.click(R.id.butGame4).next(Screen::storeDeck), 62, 40, 30, 30);
		assertEquals(WinAndroidActivity.class, s.get().getClass());
		assertEquals("0+62=62/100", s.text(R.id.textPoint1));
		assertEquals("0+40=40/100", s.text(R.id.textPoint2));

		s.click(R.id.butPlayNext).next(Screen::storeDeck);
		assertEquals(ToChangeSuitAndroidActivity.class, s.get().getClass());
		assertEquals("Обяз у Аня", s.text(R.id.textWhoseObazPlayer));
		s = deal(s, 60, 42, 30, 30);
		assertEquals("Играет Аня. ", s.text(R.id.textPlay));
		s.next();
		assertEquals(WhoWinActivity.class, s.get().getClass());
		assertEquals("Игрок Аня выиграл!", s.text(R.id.textWin1));
		assertEquals("Очки Аня: 62+60=122", s.text(R.id.textView1));
		assertEquals("Очки Игрок 2: 40+42=82", s.text(R.id.textView2));
	}
}
