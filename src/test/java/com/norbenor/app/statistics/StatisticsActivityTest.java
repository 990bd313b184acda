/*
 * Checks StatisticsActivity against the SharedPreferences file 'data'. Five integer counts stored
 * before the screen is built must show in its five text views. A reset dismissed with the negative
 * button leaves the counts unchanged, and a confirmed reset shows zeros while the
 * m_off_advertising flag in the same file survives. The io scheduler is replaced by trampoline for
 * the test, and the After method restores the defaults.
 */
package com.norbenor.app.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cardgame.app.statistics.R;
import com.norbenor.app.app.AppMain;
import com.norbenor.app.statistics.presentation.screens.StatisticsActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The statistics screen shows the counts the game stores; its reset clears them once confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class StatisticsActivityTest {

    @Test
    public void showsTheStoredCountsAndResetsThemOnlyWhenConfirmed() {
        // The reset's io work runs at once, its end reaches the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        // commit writes synchronously, so setup() below reads these values when it builds the
        // screen.
        data.edit().putInt("howPart", 4).putInt("howWinPart", 3).putInt("howGame", 20).putInt("howWin", 11)
                .putInt("howByte", 2).putBoolean("m_off_advertising", true).commit();
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        assertCounts(screen, "4", "3", "20", "11", "2");

        screen.findViewById(R.id.resetSettings_button).performClick();
        // The dialog the reset click just opened. Asking alone must not change the shown counts.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertCounts(screen, "4", "3", "20", "11", "2");
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs what the negative button posted; the stored count must still be 4 afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, data.getInt("howPart", 0));

        // Advances the main looper's clock by one second, running any work posted with up to that
        // delay, before the second reset click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        screen.findViewById(R.id.resetSettings_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With io work on trampoline, the confirmed reset has finished by the time this idle runs
        // its result on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertCounts(screen, "0", "0", "0", "0", "0");
        // The paid-version flag in the same file stays.
        assertEquals(true, data.getBoolean("m_off_advertising", false));
    }

    @After
    public void resetSchedulers() {
        // Runs even when the test fails, so later tests get RxJava's default schedulers again.
        RxJavaPlugins.reset();
    }

    /**
     * counts[i] is compared with the view ids[i], in a fixed order: parties played, parties won,
     * games played, games won, then the numbersOfBytes view.
     */
    private static void assertCounts(StatisticsActivity screen, String... counts) {
        int[] ids = {R.id.numbersOfPartiesPlayed_textView, R.id.numbersOfPartiesWon_textView,
                R.id.numbersOfGamesPlayed_textView, R.id.numbersOfGamesWon_textView, R.id.numbersOfBytes_textView};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], ((TextView) screen.findViewById(ids[i])).getText().toString());
        }
    }
}
