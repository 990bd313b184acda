/*
 * Builds a BribeView with no activity, puts two cards on it with setBribeState, lays it out at
 * 400×400 and checks where the cards stand. It then adds a third card and collects the trick.
 * After each of those steps it moves the main looper's clock 50 ms past getAnimationDuration(), so
 * the animation has ended before the positions and card counts are read.
 */
package com.norbenor.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.fennelio.logic.client.data.models.CardOnTableViewModel;
import com.norbenor.app.game.presentation.ui.views.table.bribe.BribeView;
import com.zenvevan.data.models.table.cards.GameCard;

import base.app.debertz.client.game.context.data.GameContext;
import base.app.debertz.client.presentation.table.bitmap.CardBitmapFactory;
import cards.layout.core.models.coordinates.CardCoordinates;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ua.jenshensoft.cardslayout.views.card.CardView;

import java.util.Arrays;
import java.util.List;

/** The trick on the table: each player's card at the player's place, a played card flying in, the trick taken. */
@RunWith(RobolectricTestRunner.class)
public class BribeViewTest {

    @Test
    public void tricksCardsStandAtTheirPlayersPlacesAndLeaveWhenTaken() {
        BribeView bribe = new BribeView(RuntimeEnvironment.getApplication(), null);
        // Four player ids in seat order; "me" takes no card on the table here.
        List<String> players = Arrays.asList("me", "left", "top", "right");
        // The cards are 60 wide and 90 high; every position below is derived from these sizes.
        CardBitmapFactory factory = new CardBitmapFactory(60, 90);
        // Two cards are already on the table, for "left" and "top"; the trailing argument is null.
        bribe.setBribeState(players, Arrays.asList(new CardOnTableViewModel(0, "left", new GameCard(5)),
                new CardOnTableViewModel(1, "top", new GameCard(20))), new GameContext("g1"), factory, null);
        layout(bribe);

        // Each card view is tagged with the prefix followed by its player id.
        CardView left = bribe.findViewWithTag("TAG_CARD_ON_THE_TABLE" + "left");
        CardView top = bribe.findViewWithTag("TAG_CARD_ON_THE_TABLE" + "top");
        // 400 / 2 - 60 - 15 = 125: the left card's right edge sits 15 px left of the centre line.
        assertEquals(400 / 2 - 60 - 15, left.getX(), 0);
        // 200 - 30 = 170: the top card is centred horizontally.
        assertEquals(400 / 2 - 30, top.getX(), 0);
        // 200 - 90 = 110: the top card's bottom edge sits on the centre line.
        assertEquals(400 / 2 - 90, top.getY(), 0);
        // The left card stands lower than the top one.
        assertTrue(left.getY() > top.getY());
        assertNotNull(((BitmapDrawable) left.getDrawable()).getBitmap());

        // The card for "right" flies in from (200, 400).
        bribe.addTableCard(new GameCard(33), "right", new CardCoordinates(200, 400, 0), factory, false);
        ShadowLooper.idleMainLooper(bribe.getAnimationDuration() + 50, java.util.concurrent.TimeUnit.MILLISECONDS);
        CardView right = bribe.findViewWithTag("TAG_CARD_ON_THE_TABLE" + "right");
        // 200 + 15 = 215 mirrors the left card around the centre, at the same height.
        assertEquals(400 / 2 + 15, right.getX(), 0);
        assertEquals(left.getY(), right.getY(), 0);
        assertEquals(3, bribe.getCards().size());

        // "top" takes the trick, so every card on the table leaves.
        bribe.addCardToBribe("top", factory, false);
        ShadowLooper.idleMainLooper(bribe.getAnimationDuration() + 50, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The left card's view is removed, not just hidden.
        assertNull(bribe.findViewWithTag("TAG_CARD_ON_THE_TABLE" + "left"));
        assertTrue(bribe.getCards().isEmpty());
    }

    /**
     * Exact 400×400 specs followed by layout, so the views get real positions without any window.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
    }
}
