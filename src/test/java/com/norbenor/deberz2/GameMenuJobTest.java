/*
 * Walks the options menu of the game screens. Rules opens the rules text over the bidding screen
 * without finishing it. To-menu returns to the main menu and finishes the bidding screen. Exit on
 * the game screen finishes it and starts nothing else.
 */
package com.norbenor.deberz2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 9: the options menu of the game screens. */
@RunWith(RobolectricTestRunner.class)
public class GameMenuJobTest {

    @Test
    public void rulesKeepTheGameToMenuAndExitLeaveIt() {
        Screen s = Screen.menu().click(R.id.butGame4).next();
        Activity bidding = s.get();
        s.menuItem(R.id.Regulation).next();
        assertEquals(RegulationActivity.class, s.get().getClass());
        // the rules say what the game does with a tie: no bayt
        String rules = ((TextView) ((ViewGroup) ((ViewGroup) s.view(android.R.id.content)).getChildAt(0))
                .getChildAt(0)).getText().toString();
        // The rules view is the first child of the content root's first child, and its text must
        // state the rule for a lower score and for a tie.
        assertTrue(rules, rules.contains("набрал меньше") && rules.contains("При равенстве"));
        assertFalse(bidding.isFinishing());

        s.back().menuItem(R.id.ToMenu).next();
        assertEquals(StartGameActivity.class, s.get().getClass());
        assertTrue(bidding.isFinishing());

        s.click(R.id.butGame4).next().click(R.id.Play).next().menuItem(R.id.Exit);
        assertTrue(s.get().isFinishing());
        assertFalse(s.started());
    }
}
