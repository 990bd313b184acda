package com.norbenor.deberz2;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/**
 * Job 4: a deal on the game screen, reached through the bidding of the seeded deck BiddingTest.A
 * (trump suit 1). The human holds 9, J, Q, K of trump (a terz J-Q-K and the bella), the androids no
 * run; seat 2 leads the first trick.
 */
@RunWith(RobolectricTestRunner.class)
public class DealTest {

    static final int[] TABLE = {R.id.butKart1, R.id.butKart2, R.id.butKart3, R.id.butKart4};
    static final List<String> REFUSALS = Arrays.asList("У вас есть карта нужной масти!",
            "Вы обязаны ходить козырем!", "Вы обязаны перебить козырь!", "Вы обязаны ходить большим козырем!");

    @Test
    public void aWholeDealIsPlayedAndScored() {
        // the androids pass, the human plays trump 1
        Screen s = Screen.bidding(BiddingTest.A, 2, false, false).click(R.id.Play).next();
        assertEquals("Игра 162 очка. ", s.text(R.id.textMaxPoint));
        assertEquals(1f, s.view(R.id.butKart2).getAlpha(), 0); // seat 2 has led
        Button yes = s.view(R.id.buttonYes);
        String firstRefusal = null;
        for (int trick = 1; trick <= 8; trick++) {
            boolean played = false;
            int id = 0;
            for (View card : s.cards()) {
                id = card.getId();
                ShadowToast.reset();
                if (played = s.drag(card)) break;
                String why = ShadowToast.getTextOfLatestToast();
                assertTrue(why, REFUSALS.contains(why));
                assertNotNull(card.getParent()); // a refused card stays in the hand
                if (firstRefusal == null) firstRefusal = why;
            }
            assertTrue("trick " + trick, played);
            if (trick == 1) assertEquals("У вас есть карта нужной масти!", firstRefusal); // the trump 9 first
            while (yes.isEnabled()) {
                String question = s.text(R.id.butPutCard);
                int before = Integer.parseInt(s.text(R.id.textMaxPoint).replaceAll("\\D", ""));
                s.click(R.id.buttonYes);
                assertEquals(before + 20, Integer.parseInt(s.text(R.id.textMaxPoint).replaceAll("\\D", "")));
                if (question.contains("терц")) assertEquals("Ваша комбинация проходит!", ShadowToast.getTextOfLatestToast());
                else assertEquals("Объявить Беллу?", question);
            }
            String taker = s.text(R.id.textWhoPl);
            assertTrue(taker, taker.matches("Игрок P[1-4] забрал взятку"));
            if (id == R.id.imageCard1) assertEquals("Игрок P1 забрал взятку", taker); // the trump J
            s.click(R.id.butPutCard);
            if (trick < 8) { // an android taker leads, the seats up to 4 follow; the human leads by dragging
                int seat = taker.charAt(7) - '0';
                for (int i = 1; i <= 4; i++)
                    assertEquals(taker + " / " + i, seat != 1 && i >= seat, s.view(TABLE[i - 1]).getAlpha() == 1f);
            }
        }
        assertEquals("Игра 202 очка. ", s.text(R.id.textMaxPoint));
        assertEquals(WinAndroidActivity.class, s.next().get().getClass());
        assertEquals("Игра 202.", s.text(R.id.textView1));
        int sum = 0;
        int[] points = {R.id.textPointPL1, R.id.textPointPL2, R.id.textPointPL3, R.id.textPointPL4};
        for (int i = 0; i < 4; i++) {
            String shown = s.text(points[i]);
            assertTrue(shown, shown.startsWith("P" + (i + 1) + "- "));
            sum += Integer.parseInt(shown.replaceAll("\\D", "").substring(1));
        }
        assertEquals(202, sum); // 152 in cards + 10 last trick + terz 20 + bella 20
    }

    @Test
    public void fourSevensOfferARedeal() {
        // the human holds the sevens 8, 16, 24 and takes the turned card, the seven 0
        int[] d = BiddingTest.A.clone();
        d[4] = 16; d[11] = 19;
        d[5] = 24; d[14] = 27;
        d[31] = 0; d[22] = 2;
        Screen s = Screen.bidding(d, 1, false, false).click(R.id.Play).next();
        assertEquals("Желаете пересдать карты?", s.text(R.id.butPutCard));
        assertFalse(s.drag(s.view(R.id.imageCard0)));
        s.click(R.id.buttonYes);
        assertEquals(ToChangeSuitAndroidActivity.class, s.next().get().getClass());
        assertEquals(1, Screen.data().getInt("chet", 0));
        assertEquals("Ваше слово", s.text(R.id.textOutToChange));
    }

    /** Landscape phones: the hand, the table cards and the controls lie in the window unscrolled. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn
    public void theTableFitsALandscapePhone() {
        for (String size : new String[] {"w640dp-h360dp-land", "w915dp-h412dp-land"})
            for (int game : new int[] {R.id.butGame4, R.id.butGame2}) {
                RuntimeEnvironment.setQualifiers(size);
                Screen s = Screen.menu().click(game).next(Screen::storeDeck).click(R.id.Play).next().idle(0);
                List<View> views = new ArrayList<>(s.cards());
                for (int id : new int[] {R.id.butKart1, R.id.butKart2, R.id.butKart3, R.id.butKart4,
                        R.id.butIplay1, R.id.buttonYes, R.id.buttonNo, R.id.butPutCard})
                    views.add(s.view(id));
                for (View v : views) {
                    Rect seen = new Rect();
                    assertTrue(size + " " + v.getResources().getResourceEntryName(v.getId()),
                            v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight());
                }
            }
    }
}
