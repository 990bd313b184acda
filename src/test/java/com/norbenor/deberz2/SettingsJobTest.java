package com.norbenor.deberz2;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void theBiddingScreenUsesTheSavedBackgroundAndNoObligation() {
        Screen s = Screen.menu().click(R.id.butSettings).next().click(R.id.radioGrass)
                .click(R.id.checkNotObaz).back().click(R.id.butGame4).next();
        assertEquals(R.drawable.backgraund_grass,
                shadowOf(s.view(R.id.suit_layout).getBackground()).getCreatedFromResId());
        assertEquals("Сдаёт Игрок 4", s.text(R.id.textWhoseObazPlayer));
    }
}
