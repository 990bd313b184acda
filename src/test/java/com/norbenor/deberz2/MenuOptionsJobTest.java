package com.norbenor.deberz2;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.norbenor.deberz2.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: names, team mode, newbie androids and the game's points set in the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuOptionsJobTest {

    @Test
    public void theMenuOptionsReachTheGameAndResultScreens() throws Exception {
        ActivityController<? extends Activity> menu = menu();
        int[] fields = {R.id.editMyName, R.id.editName2, R.id.editName3, R.id.editName4, R.id.editMaxPoint};
        String[] values = {"Аня", "Боря", "Вера", "Гена", "501"};
        for (int i = 0; i < fields.length; i++)
            ((EditText) menu.get().findViewById(fields[i])).setText(values[i]);
        click(menu, R.id.checkKomanda);
        click(menu, R.id.checkNewbie);

        ActivityController<? extends Activity> bidding = click(menu, R.id.butGame4);
        assertEquals("Боря", text(bidding, R.id.textNamePl1));
        assertEquals("Гена", text(bidding, R.id.textNamePl3));
        assertTrue(data().getBoolean("Newbie", false));
        ActivityController<? extends Activity> game = click(bidding, R.id.Play);
        assertEquals("Вера", text(game, R.id.outNamePl3));

        // the screen is left after the last card of the deal, as it stores it
        game.pause().stop().destroy();
        data().edit().putInt("Circle", 8).commit();
        ActivityController<? extends Activity> result =
                next(Robolectric.buildActivity(GameWithAndroidActivity.class).setup());
        assertEquals(WinAndroidActivityKamanda.class, result.get().getClass());
        assertEquals("Очки Аня и Вера.", text(result, R.id.textWho1Play));
        assertEquals(501, ((ProgressBar) result.get().findViewById(R.id.progress1Bar)).getMax());
    }
}
