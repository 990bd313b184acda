/*
 * Builds an EarnPointsTableLayout holding four hand layouts and a BribeView, with one played card
 * in the fourth hand and the players "me", "left", "top" and "right". It gives the table its trick
 * through setBribe, lays it out at 400×400 and checks where the hands and the table cards stand.
 * It then plays the hand's card with scheduleCardBribe and collects the trick with scheduleBribe,
 * moving the main looper past the animation duration each time.
 */
package com.norbenor.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.cardgame.app.main.game.presentation.info.CardsInfo;
import com.cardgame.app.main.game.presentation.views.table.cards.mode.TableMode;
import com.fennelio.logic.client.data.models.CardOnTableViewModel;
import com.fennelio.logic.client.data.models.GameCardViewModel;
import com.fennelio.logic.client.data.models.PlayerViewModel;
import com.norbenor.app.game.presentation.ui.views.table.bribe.BribeView;
import com.norbenor.app.game.presentation.ui.views.table.cards.layout.points.EarnPointsCardsLayout;
import com.norbenor.app.game.presentation.ui.views.table.cards.table.points.EarnPointsTableLayout;
import com.zenvevan.data.models.player.GameUserInfo;
import com.zenvevan.data.models.table.cards.GameCard;

import base.app.debertz.client.game.context.data.GameContext;
import base.app.debertz.client.presentation.table.bitmap.CardBitmapFactory;
import lib.cards.layout.config.CardsConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ua.jenshensoft.cardslayout.views.card.CardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The earn-points table: the cards on the table from a model at their players' places, a card played from a hand, the trick taken. */
@RunWith(RobolectricTestRunner.class)
public class EarnPointsTableLayoutTest {

    @Test
    public void tableCardsStandAtTheirPlayersPlacesAndAPlayedCardJoinsThem() {
        Context context = RuntimeEnvironment.getApplication();
        EarnPointsTableLayout table = new EarnPointsTableLayout(context, null);
        List<EarnPointsCardsLayout> hands = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            hands.add(new EarnPointsCardsLayout(context, null));
            // The hands are added in seat order and are 200×60 each; the first one belongs to
            // "me".
            table.addView(hands.get(i), 200, 60);
        }
        // The bribe view is added after the hands and is 400×400.
        table.addView(new BribeView(context, null), 400, 400);
        CardView played = new CardView(context);
        // Card 33 sits opened in the fourth hand, the same card that is later played for "right".
        played.getCardInfo().data = GameCardViewModel.openedPlayerCard(new GameCard(33), 0);
        hands.get(3).addView(played, 30, 45);
        List<PlayerViewModel> players = new ArrayList<>();
        for (String id : Arrays.asList("me", "left", "top", "right")) {
            // The first argument is the player's index, 0 to 3, and the fifth argument is true
            // only for "me".
            players.add(new PlayerViewModel(players.size(), new GameUserInfo(id, id, "", null), false, false, id.equals("me"), 0));
        }
        CardBitmapFactory factory = new CardBitmapFactory(60, 90);
        // The two table cards are the same as in BribeViewTest, so their positions can be
        // compared.
        table.setBribe(new CardsConfig(), new TableMode(), players, Arrays.asList(new CardOnTableViewModel(0, "left", new GameCard(5)),
                new CardOnTableViewModel(1, "top", new GameCard(20))), new CardsInfo(new GameContext("g1"), factory), null);
        layout(table);

        // The current player's layout is the hand of the player flagged with true, the first one
        // added.
        assertEquals(hands.get(0), table.getCurrentPlayerCardsLayout());
        // 400 - 60 = 340: the current player's hand sits on the bottom edge.
        assertEquals(400 - 60, hands.get(0).getTop());
        // 400 - 200 = 200: the fourth hand is right-aligned.
        assertEquals(400 - 200, hands.get(3).getLeft());
        BribeView bribe = table.getBribeView();
        CardView left = bribe.findViewWithTag("TAG_CARD_ON_THE_TABLE" + "left");
        CardView top = bribe.findViewWithTag("TAG_CARD_ON_THE_TABLE" + "top");
        assertEquals(400 / 2 - 60 - 15, left.getX(), 0);
        assertEquals(400 / 2 - 30, top.getX(), 0);
        // (400 - 16) / 2 - 90 = 102, eight pixels above the 110 that the same card gets in a bare
        // BribeView.
        assertEquals((400 - 16) / 2 - 90, top.getY(), 0);

        table.scheduleCardBribe("right", new GameCard(33), false);
        // Scheduling highlights the card in the hand at once, before any animation has run.
        assertTrue(played.getCardInfo().highlighted);
        ShadowLooper.idleMainLooper(bribe.getAnimationDuration() + 50, TimeUnit.MILLISECONDS);
        CardView right = bribe.findViewWithTag("TAG_CARD_ON_THE_TABLE" + "right");
        // 200 + 15 = 215, the same spot the right card takes in a bare BribeView.
        assertEquals(400 / 2 + 15, right.getX(), 0);
        assertEquals(3, bribe.getCards().size());

        // "top" takes the trick, so every card on the table leaves.
        table.scheduleBribe("top");
        ShadowLooper.idleMainLooper(bribe.getAnimationDuration() + 50, TimeUnit.MILLISECONDS);
        assertNull(bribe.findViewWithTag("TAG_CARD_ON_THE_TABLE" + "left"));
        assertTrue(bribe.getCards().isEmpty());
        // The animation queue has no steps left once the trick is taken.
        assertFalse(bribe.animationQueue.steps.size() > 0);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
    }
}
