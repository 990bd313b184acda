/*
 * Seeds earlier counts in the "data" preferences and plays one game to its end through the Screen
 * helper. It then checks that the statistics screen shows each count raised by that game, that it
 * shares them as plain text, and that reset zeroes both the screen and the stored keys.
 */
package com.norbenor.deberz2;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the statistics show what the result screens count; reset and share. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {

    @Test
    public void statisticsShowTheResultScreensCountsResetAndShare() {
        // Before: 3 games with 2 won, 10 deals with 6 won, 4 times in byte.
        Screen.put("howGame", 3, "howWin", 2, "howPart", 10, "howWinPart", 6, "howByte", 4); // earlier games
        // Stored points of 100 exceed this target of 50, so a single deal ends the whole game.
        Screen s = Screen.menu().type(R.id.editMaxPoint, "50").click(R.id.butGame4).next()
                .click(R.id.Play).next();
        // the deal is left after its last card, seat 1 (who took the trump) with all the points
        s.reopen(() -> Screen.put("Circle", 8, "pointPL1", 100)).next().next();
        // reopen closed the game screen, stored a finished eighth round with 100 points for seat
        // 1, and opened it again. The two next() calls then follow the screens it starts, up to
        // the game-winner screen.
        assertEquals(WhoWinActivity.class, s.get().getClass());
        s.click(R.id.butMenu).back();

        s.click(R.id.butStatistics).next();
        // Each count grows by one: 3+1=4 games, 10+1=11 deals, 2+1=3 wins, 6+1=7 won deals. Byte
        // stays at 4, and 3 of 4 games gives 75%.
        assertEquals("Cыграно игр: 4", s.text(R.id.textHowGame1));
        assertEquals("Cыграно партий : 11", s.text(R.id.textHowPart1));
        assertEquals("Выиграно игр: 3", s.text(R.id.textHowWin1));
        assertEquals("Выиграно партий: 7", s.text(R.id.textHowWinPart1));
        assertEquals("Загнан в байт: 4", s.text(R.id.textHowByte1));
        assertEquals("Процент побед: 75%", s.text(R.id.textProcent1));

        // The click starts the share activity; its intent is read off the statistics activity.
        Intent share = shadowOf(s.click(R.id.butShare).get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("выиграл 3 игр"));

        s.click(R.id.butDelateStat);
        assertEquals("Cыграно игр: 0", s.text(R.id.textHowGame1));
        for (String key : new String[] {"howGame", "howPart", "howWin", "howWinPart", "howByte"})
            assertEquals(key, 0, Screen.data().getInt(key, -1));
    }
}
