package com.norbenor.deberz2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.norbenor.deberz2.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the settings screen saves every control, and the game screens use what it saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void everyControlIsSavedWhenTheSettingsAreLeft() throws Exception {
        ActivityController<? extends Activity> menu = menu();
        ActivityController<? extends Activity> settings = click(menu, R.id.butSettings);
        int[] boxes = {R.id.checkSoundOff, R.id.checkOtboy, R.id.checkBella, R.id.checkPointBayt,
                R.id.checknoVzatka, R.id.checkFirstPlay, R.id.checkSuit, R.id.checkVibivSuit,
                R.id.checkNotObaz, R.id.checkSuitToDealer};
        for (int id : boxes)
            click(settings, id);
        click(settings, R.id.radioB);
        click(settings, R.id.radioKletka2);
        ((SeekBar) settings.get().findViewById(R.id.seekBarOtboy)).setProgress(7);
        ((EditText) settings.get().findViewById(R.id.editnoVzatka)).setText("250");
        back(settings, menu);

        SharedPreferences p = data();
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
    public void theBiddingScreenUsesTheSavedBackgroundAndNoObligation() throws Exception {
        ActivityController<? extends Activity> menu = menu();
        ActivityController<? extends Activity> settings = click(menu, R.id.butSettings);
        click(settings, R.id.radioGrass);
        click(settings, R.id.checkNotObaz);
        back(settings, menu);

        ActivityController<? extends Activity> bidding = click(menu, R.id.butGame4);
        assertEquals(R.drawable.backgraund_grass, shadowOf(
                bidding.get().findViewById(R.id.suit_layout).getBackground()).getCreatedFromResId());
        assertEquals("Сдаёт Игрок 4", text(bidding, R.id.textWhoseObazPlayer));
    }
}
