package com.norbenor.deberz2;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.norbenor.deberz2.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the statistics show what the result screens count; reset and share. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {

    @Test
    public void statisticsShowTheResultScreensCountsResetAndShare() throws Exception {
        data().edit().putInt("howGame", 3).putInt("howWin", 2).putInt("howPart", 10)
                .putInt("howWinPart", 6).putInt("howByte", 4).commit(); // earlier games
        ActivityController<? extends Activity> menu = menu();
        ((EditText) menu.get().findViewById(R.id.editMaxPoint)).setText("50");
        ActivityController<? extends Activity> game = click(click(menu, R.id.butGame4), R.id.Play);
        // the deal is left after its last card, seat 1 (who took the trump) with all the points
        game.pause().stop().destroy();
        data().edit().putInt("Circle", 8).putInt("pointPL1", 100).commit();
        ActivityController<? extends Activity> result =
                next(Robolectric.buildActivity(GameWithAndroidActivity.class).setup());
        ActivityController<? extends Activity> end = next(result);
        assertEquals(WhoWinActivity.class, end.get().getClass());
        click(end, R.id.butMenu);
        back(end, menu);

        ActivityController<? extends Activity> stat = click(menu, R.id.butStatistics);
        assertEquals("Cыграно игр: 4", text(stat, R.id.textHowGame1));
        assertEquals("Cыграно партий : 11", text(stat, R.id.textHowPart1));
        assertEquals("Выиграно игр: 3", text(stat, R.id.textHowWin1));
        assertEquals("Выиграно партий: 7", text(stat, R.id.textHowWinPart1));
        assertEquals("Загнан в байт: 4", text(stat, R.id.textHowByte1));
        assertEquals("Процент побед: 75%", text(stat, R.id.textProcent1));

        stat.get().findViewById(R.id.butShare).performClick();
        Intent share = shadowOf(stat.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("выиграл 3 игр"));

        click(stat, R.id.butDelateStat);
        assertEquals("Cыграно игр: 0", text(stat, R.id.textHowGame1));
        for (String key : new String[] {"howGame", "howPart", "howWin", "howWinPart", "howByte"})
            assertEquals(key, 0, data().getInt(key, -1));
    }
}
