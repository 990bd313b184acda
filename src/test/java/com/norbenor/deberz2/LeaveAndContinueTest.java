package com.norbenor.deberz2;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 7: a deal left through the menu is continued from the main menu as it was. */
@RunWith(RobolectricTestRunner.class)
public class LeaveAndContinueTest {

	@Test
	public void dealLeftMidwayIsContinuedWithTheSameHand() {
		Screen s = Screen.menu().click(R.id.butGame4).next(Screen::storeDeck).click(R.id.Play).next()
				.playTricks(1);
		List<Integer> hand = s.hand();
		assertEquals(7, hand.size());

		s.menuItem(R.id.ToMenu).next();
		assertEquals(StartGameActivity.class, s.get().getClass());
		assertEquals(View.VISIBLE, s.get().findViewById(R.id.butContinue).getVisibility());
		s.click(R.id.butContinue).next();
		assertEquals(GameWithAndroidActivity.class, s.get().getClass());
		assertEquals(hand, s.hand());
		assertEquals(1, Screen.data().getInt("Circle", -1));
		s.playTricks(7).next();
		assertEquals(WinAndroidActivity.class, s.get().getClass());
		int sum = 0;
		for (int i = 1; i <= 4; i++) sum += Screen.data().getInt("pointPL" + i, 0);
		// the tricks taken before leaving still count: the deal's points add up to what it is worth
		assertEquals(Screen.data().getInt("maxPoint", 0), sum);
	}
}
