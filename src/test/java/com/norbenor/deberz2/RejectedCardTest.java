package com.norbenor.deberz2;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A card the rules refuse stays in the human's hand: the androids must not count it as played. */
@RunWith(RobolectricTestRunner.class)
public class RejectedCardTest {

    /** A stored deal in play (sorted, sort 1), android seat 2 to lead; returns the "data" file. */
    static SharedPreferences seed(int suit, int... deal) {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
        SharedPreferences.Editor e = p.edit();
        for (int i = 0; i < 32; i++) e.putInt("a[" + i + "]", deal[i]);
        e.putInt("sort", 1).putInt("suit", suit).putInt("player", 2)
                .putBoolean("soundOff", false).putBoolean("m_off_advertising", true).commit();
        return p;
    }

    @Test
    public void fourPlayers() {
        // trump 3; seat 2 leads A of suit 2; the human drops trump J (slot 3) while holding suit 2
        SharedPreferences p = seed(3, 7, 8, 12, 20, 21, 23, 24, 28, 1, 2, 4, 9, 15, 17, 18, 31,
                0, 3, 5, 6, 10, 11, 13, 14, 16, 19, 22, 25, 26, 27, 29, 30);
        ActivityController<GameWithAndroidActivity> c =
                Robolectric.buildActivity(GameWithAndroidActivity.class).setup();
        c.get().selectedCard(c.get().findViewById(R.id.imageCard3));
        assertFalse(c.get().playerPut(2));
        c.pause();
        assertEquals(0, p.getInt("whatCard.mCard[3]", 9));
    }

    @Test
    public void twoPlayers() {
        // trump 4; seat 2 leads from suits 2-3, the human holds both and drops the 7 of suit 1 (slot 0)
        SharedPreferences p = seed(4, 0, 1, 2, 3, 9, 18, 24, 25, 26, 8, 10, 11, 12, 13, 14, 15, 16, 17,
                4, 5, 6, 7, 19, 20, 21, 22, 23, 27, 28, 29, 30, 31);
        ActivityController<GameWith2PlayerAndroidActivity> c =
                Robolectric.buildActivity(GameWith2PlayerAndroidActivity.class).setup();
        c.get().selectedCard(c.get().findViewById(R.id.imageCard0));
        assertFalse(c.get().playerPut(2));
        // the human's card of the led suit (9 of suit 2 in slot 4, or 10 of suit 3 in slot 5) is taken
        c.get().selectedCard(c.get().findViewById(R.id.imageCard4));
        boolean played = c.get().playerPut(2);
        if (!played) {
            c.get().selectedCard(c.get().findViewById(R.id.imageCard5));
            played = c.get().playerPut(2);
        }
        assertTrue(played);
        c.pause();
        assertEquals(0, p.getInt("whatCard.mCard[0]", 9));
    }
}
