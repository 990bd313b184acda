/*
 * Lays out and taps the attached trade menus and the suit controls with Robolectric. The first
 * test builds a hand layout holding three card views and a suit-picker menu, measures it at a
 * fixed size, then checks which items the second bidding circle shows and where they sit. It also
 * checks that a tap reaches the listener and that hiding leaves only the chat button. The other
 * two tests check the earn-points menu's two button modes and that the suit controls send each
 * choice, or a pass, to their callbacks.
 */
package com.norbenor.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Optional;
import com.norbenor.animation.listeners.AnimationResultListener;
import com.norbenor.app.game.presentation.ui.views.users.menu.EarnPointsAttachedMenuView;
import com.norbenor.game.common.presentation.ui.views.menu.ControlsCallbacks;
import com.norbenor.game.common.presentation.ui.views.menu.SelectSuitControlsView;
import com.norbenor.game.common.presentation.ui.views.menu.attached.MenuItemView;
import com.norbenor.game.common.presentation.ui.views.menu.attached.SelectSuitAttachedMenuView;
import com.zenvevan.data.models.table.cards.Suit;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.app.debertz.client.presentation.table.views.cards.layout.menu.AttachedMenuCardsLayout;
import ua.jenshensoft.cardslayout.views.card.CardView;

/** The trade menu attached to a hand: the items a circle shows, a tap on one; the earn-points menu's modes; the trade controls. */
@RunWith(RobolectricTestRunner.class)
public class AttachedMenuViewTest {

    @Test
    public void theSecondCircleShowsTheOtherSuitsOnTheArcAndATapReachesTheListener() {
        // The menu is laid out next to the cards in this layout, so three 60×90 cards are added
        // before it.
        AttachedMenuCardsLayout<SelectSuitAttachedMenuView> hand = new AttachedMenuCardsLayout<>(RuntimeEnvironment.getApplication(), null);
        for (int i = 0; i < 3; i++) {
            hand.addView(new CardView(hand.getContext()), new ViewGroup.LayoutParams(60, 90));
        }
        SelectSuitAttachedMenuView menu = new SelectSuitAttachedMenuView(hand.getContext(), null);
        hand.addView(menu, new ViewGroup.LayoutParams(300, 300));
        menu.setMenuPosition(true, false);
        List<MenuItemView> tapped = new ArrayList<>();
        // Each tapped item is collected so the test can check which one the listener received.
        menu.setOnMenuItemClickListener(tapped::add);

        // Heart was bid in the first circle, so the second circle hides heart, play and the first
        // pass. It shows the second pass and the three other suits.
        menu.selectSuit(Suit.HEART, false);
        // Exact specs fix the size at 600×400, so positions are fixed numbers. The cards span 210
        // to 390, which is why the menu's right edge is at 390.
        hand.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        hand.layout(0, 0, 600, 400);

        // Attached on the right: the menu's right edge at the last card's (3 × 60 centred on 600).
        assertEquals(390, menu.getRight());
        assertEquals(View.GONE, menu.heartItem.getVisibility());
        assertEquals(View.GONE, menu.playItem.getVisibility());
        assertEquals(View.GONE, menu.passFirstItem.getVisibility());
        View[] shown = {menu.passSecondItem, menu.clubItem, menu.diamondItem, menu.spadeItem};
        // Besides visibility, each item's x translation must be below the one before it, which
        // checks the arc's direction in the shown order.
        for (int i = 0; i < shown.length; i++) {
            assertEquals(View.VISIBLE, shown[i].getVisibility());
            // The picker's arc on the right runs from -80° (up) to -190° (left): each item left of the one before.
            if (i > 0) {
                assertTrue(shown[i].getTranslationX() < shown[i - 1].getTranslationX());
            }
        }
        // A nonzero y offset shows the items lie on an arc, not on a straight row.
        assertNotEquals(0f, menu.clubItem.getTranslationY());

        menu.clubItem.performClick();
        assertSame(menu.clubItem, tapped.get(0));

        // Hidden, the items fly back into the anchor; only the chat, shown by default, stays.
        AnimationResultListener hidden = menu.hide(true);
        // A second of main-looper time lets the hide animation run to its end before its listener
        // and the items are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(hidden.ended);
        assertEquals(View.GONE, menu.clubItem.getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.show_chat_button_menu).getVisibility());
    }

    @Test
    public void theEarnPointsMenuSwapsThrowAwayForAccept() {
        // Built with null attributes and shown without animation, so visibilities change at once.
        EarnPointsAttachedMenuView menu = new EarnPointsAttachedMenuView(RuntimeEnvironment.getApplication(), null);
        menu.show(false);
        assertEquals(View.VISIBLE, menu.throwAwayButton.getVisibility());
        assertEquals(View.GONE, menu.acceptButton.getVisibility());

        // Accept mode swaps the two buttons: throw-away goes away and accept appears.
        menu.enterAcceptMode(false);
        assertEquals(View.GONE, menu.throwAwayButton.getVisibility());
        assertEquals(View.VISIBLE, menu.acceptButton.getVisibility());
    }

    @Test
    public void theControlsShowTheOtherSuitsAndSendTheChoice() {
        SelectSuitControlsView controls = new SelectSuitControlsView(RuntimeEnvironment.getApplication(), null);
        List<Object> choices = new ArrayList<>();
        // The callbacks record the chosen suit, or the word "pass", in the order they arrive.
        controls.setControlsCallbacks(new ControlsCallbacks() {
            public void onSuitSelected(Optional<Suit> suit) {
                choices.add(suit.orElse(null));
            }

            public void onPass() {
                choices.add("pass");
            }

            public void showChat(boolean show) {
            }
        });

        // With heart already chosen, the heart and play buttons are hidden and the other suits
        // stay.
        controls.showSuitButtons(Suit.HEART);
        assertEquals(View.GONE, controls.heartButton.getVisibility());
        assertEquals(View.GONE, controls.playButton.getVisibility());
        assertEquals(View.VISIBLE, controls.clubButton.getVisibility());

        controls.clubButton.performClick();
        controls.passButton.performClick();
        // One click on club and one on pass give exactly these two entries, in this order.
        assertEquals(List.of(Suit.CLUB, "pass"), choices);
    }
}
