package com.norbenor.deberz2;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.norbenor.deberz2.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the options menu of the game screens. */
@RunWith(RobolectricTestRunner.class)
public class GameMenuJobTest {

    @Test
    public void rulesKeepTheGameToMenuAndExitLeaveIt() throws Exception {
        ActivityController<? extends Activity> bidding = click(menu(), R.id.butGame4);
        shadowOf(bidding.get()).clickMenuItem(R.id.Regulation);
        ActivityController<? extends Activity> rules = next(bidding);
        assertEquals(RegulationActivity.class, rules.get().getClass());
        assertFalse(bidding.get().isFinishing());
        back(rules, bidding);

        shadowOf(bidding.get()).clickMenuItem(R.id.ToMenu);
        ActivityController<? extends Activity> menu = next(bidding);
        assertEquals(StartGameActivity.class, menu.get().getClass());
        assertTrue(bidding.get().isFinishing());

        ActivityController<? extends Activity> game = click(click(menu, R.id.butGame4), R.id.Play);
        shadowOf(game.get()).clickMenuItem(R.id.Exit);
        assertTrue(game.get().isFinishing());
        assertNull(shadowOf(game.get()).getNextStartedActivity());
    }
}
