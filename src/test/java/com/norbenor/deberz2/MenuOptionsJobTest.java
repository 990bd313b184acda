package com.norbenor.deberz2;

import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: names, team mode, newbie androids and the game's points set in the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuOptionsJobTest {

    @Test
    public void theMenuOptionsReachTheGameAndResultScreens() {
        Screen s = Screen.menu().type(R.id.editMyName, "Аня").type(R.id.editName2, "Боря")
                .type(R.id.editName3, "Вера").type(R.id.editName4, "Гена").type(R.id.editMaxPoint, "501")
                .click(R.id.checkKomanda).click(R.id.checkNewbie)
                .click(R.id.butSettings).next().back() // what was typed outlasts a visit to Settings
                .click(R.id.butGame4).next();
        assertEquals("Боря", s.text(R.id.textNamePl1));
        assertEquals("Гена", s.text(R.id.textNamePl3));
        assertTrue(Screen.data().getBoolean("Newbie", false));
        s.click(R.id.Play).next();
        assertEquals("Вера", s.text(R.id.outNamePl3));

        // the screen is left after the last card of the deal, as it stores it
        s.reopen(() -> Screen.put("Circle", 8)).next();
        assertEquals(WinAndroidActivityKamanda.class, s.get().getClass());
        assertEquals("Очки Аня и Вера.", s.text(R.id.textWho1Play));
        assertEquals(501, ((ProgressBar) s.view(R.id.progress1Bar)).getMax());
    }
}
