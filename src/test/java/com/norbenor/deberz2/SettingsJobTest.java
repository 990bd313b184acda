package com.norbenor.deberz2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the settings screen saves every control, and the game screens use what it saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void everyControlIsSavedWhenTheSettingsAreLeft() {
        Screen s = Screen.menu().click(R.id.butSettings).next();
        int[] boxes = {R.id.checkSoundOff, R.id.checkOtboy, R.id.checkBella, R.id.checkPointBayt,
                R.id.checknoVzatka, R.id.checkFirstPlay, R.id.checkSuit, R.id.checkVibivSuit,
                R.id.checkNotObaz, R.id.checkSuitToDealer};
        for (int id : boxes)
            s.click(id);
        s.click(R.id.radioB).click(R.id.radioKletka2);
        ((SeekBar) s.view(R.id.seekBarOtboy)).setProgress(7);
        s.type(R.id.editnoVzatka, "250").back();

        SharedPreferences p = Screen.data();
        assertFalse(p.getBoolean("soundOff", true)); // the box is "sound off"
        for (String key : new String[] {"AvtoOtboy", "Bella", "PointBayt", "noVzatka", "GoFirst",
                "suitNoPereb", "vibivSuit", "notObaz", "suitToDealer"})
            assertTrue(key, p.getBoolean(key, false));
        assertEquals(3, p.getInt("sizeCard", 0));
        assertEquals(6, p.getInt("Fon", 0));
        assertEquals(7, p.getInt("Time", 0));
        assertEquals(250, p.getInt("noVzatkaPoint", 0));
    }

    /** An emptied points field neither stops the screen nor loses the settings: its last value stays. */
    @Test
    public void anEmptiedPointsFieldKeepsItsLastValue() {
        Screen.menu().click(R.id.butSettings).next().type(R.id.editnoVzatka, "").click(R.id.checkBella).back();
        assertTrue(Screen.data().getBoolean("Bella", false));
        assertEquals(100, Screen.data().getInt("noVzatkaPoint", 0));
    }

    @Test
    public void theBiddingScreenUsesTheSavedBackgroundAndNoObligation() {
        Screen s = Screen.menu().click(R.id.butSettings).next().click(R.id.radioGrass)
                .click(R.id.checkNotObaz).back().click(R.id.butGame4).next();
        assertEquals(R.drawable.backgraund_grass,
                shadowOf(s.view(R.id.suit_layout).getBackground()).getCreatedFromResId());
        assertEquals("Сдаёт Игрок 4", s.text(R.id.textWhoseObazPlayer));
    }

    /** Auto-clear: a trick whose clear fell due while the game screen was paused is cleared on return. */
    @Test
    public void aTrickLeftWaitingByAPauseIsClearedOnReturn() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the wait of Time 0 s ends at once
        for (int game : new int[] {R.id.butGame4, R.id.butGame2}) {
            Screen s = Screen.menu().click(game).next(() -> {
                Screen.storeDeck();
                Screen.put("AvtoOtboy", true, "Time", 0);
            }).click(R.id.Play).next();
            for (View card : s.cards()) if (s.drag(card)) break;
            int left = s.cards().size();
            s.menuItem(R.id.Regulation).next().back(); // the rules are read while the trick waits
            boolean played = false;
            for (View card : s.cards()) if (played = s.drag(card)) break;
            assertTrue(played);
            assertEquals(left - 1, s.cards().size());
        }
    }
}
