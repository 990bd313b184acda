package com.norbenor.deberz2;

import android.app.Activity;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static com.norbenor.deberz2.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 10: the deal sound follows the sound setting. */
@RunWith(RobolectricTestRunner.class)
public class SoundJobTest {

    @Test
    public void theDealSoundPlaysOnlyWithSoundOn() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ActivityController<? extends Activity> menu = menu();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        back(click(menu, R.id.butSettings), menu); // defaults saved: sound on
        ActivityController<? extends Activity> bidding = click(menu, R.id.butGame4);
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        back(bidding, menu);

        ActivityController<? extends Activity> settings = click(menu, R.id.butSettings);
        assertEquals("Без звука", text(settings, R.id.checkSoundOff)); // checked = silent
        click(settings, R.id.checkSoundOff);
        back(settings, menu);
        click(menu, R.id.butGame4);
        assertEquals(2, players.size());
        assertFalse(players.get(1).isPlaying());
    }
}
