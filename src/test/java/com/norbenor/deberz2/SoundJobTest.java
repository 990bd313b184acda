/*
 * Checks, by walking through the app with the Screen helper, that each game screen opened from the
 * menu creates a media player for the deal sound. The player plays on a fresh install and stays
 * silent once the settings' sound-off box has been ticked and saved.
 */
package com.norbenor.deberz2;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 10: the deal sound follows the sound setting. */
@RunWith(RobolectricTestRunner.class)
public class SoundJobTest {

    @Test
    public void theDealSoundPlaysOnlyWithSoundOn() {
        List<MediaPlayer> players = new ArrayList<>();
        Screen s = Screen.menu();
        // The listener is set only after the menu is reached, so players made by the launcher or
        // the menu are not recorded and index 0 belongs to the first game screen.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        s.click(R.id.butGame4).next(); // a fresh install: sound on, as Settings show it
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        // back() finishes the game screen and resumes the menu from the stack, so the next player,
        // at index 1, is the 2-player game's.
        s.back().click(R.id.butGame2).next();
        assertTrue(players.get(1).isPlaying());

        s.back().click(R.id.butSettings).next();
        assertEquals("Без звука", s.text(R.id.checkSoundOff)); // checked = silent
        s.click(R.id.checkSoundOff).back().click(R.id.butGame4).next();
        // That makes three players, one for each game screen opened since the listener was set;
        // the settings screen adds none.
        assertEquals(3, players.size());
        assertFalse(players.get(2).isPlaying());
    }
}
