/*
 * Turns clicks on the suit-selection menu into SuitCallbacks calls: pass, play, one of four suits,
 * or show chat. The layout registers itself on the attached menu when that view is added as a
 * child. When a game context arrives, it also gives the menu a lookup of suit icons from that
 * context. Clicks before callbacks are set, and unknown ids, are ignored.
 */
package com.norbenor.app.game.presentation.ui.views.table.cards.layout.trade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.annimon.stream.Optional;

import com.norbenor.game.common.presentation.ui.views.menu.attached.MenuItemView;
import com.norbenor.game.common.presentation.ui.views.menu.attached.SelectSuitAttachedMenuView;
import com.zenvevan.data.models.table.cards.Suit;

import base.app.common.presentation.ui.views.table.menu.SuitCallbacks;
import base.app.common.presentation.ui.views.table.menu.attached.AttachedMenuView;
import base.app.common.presentation.ui.views.table.menu.attached.OnMenuItemClickListener;
import base.app.debertz.client.R;
import base.app.debertz.client.game.context.data.GameContext;
import base.app.debertz.client.presentation.table.views.cards.layout.menu.AttachedMenuCardsLayout;

public class SelectSuitCardsLayout extends AttachedMenuCardsLayout<SelectSuitAttachedMenuView>
        implements OnMenuItemClickListener {

    public SuitCallbacks suitCallbacks;

    public SelectSuitCardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof AttachedMenuView) {
            // As in the other menu layouts, the listener is set on the inherited attachedMenuView
            // field.
            attachedMenuView.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public void onMenuItemClick(MenuItemView view) {
        // Without callbacks a click does nothing.
        if (suitCallbacks == null) {
            return;
        }
        int buttonId = view.getId();
        // Both pass buttons, from the first and the second circle, lead to the same onPass call.
        if (buttonId == R.id.pass_button_first_circle_menu || buttonId == R.id.pass_button_second_circle_menu) {
            suitCallbacks.onPass();
        } else if (buttonId == R.id.play_button_menu) {
            // Play sends an empty Optional instead of a suit, unlike the four suit buttons below,
            // which each wrap their Suit in one.
            suitCallbacks.onSuitSelected(Optional.empty());
        } else if (buttonId == R.id.suit_diamond_button_menu) {
            suitCallbacks.onSuitSelected(Optional.of(Suit.DIAMOND));
        } else if (buttonId == R.id.suit_spade_button_menu) {
            suitCallbacks.onSuitSelected(Optional.of(Suit.SPADE));
        } else if (buttonId == R.id.suit_heart_button_menu) {
            suitCallbacks.onSuitSelected(Optional.of(Suit.HEART));
        } else if (buttonId == R.id.suit_club_button_menu) {
            suitCallbacks.onSuitSelected(Optional.of(Suit.CLUB));
        } else if (buttonId == R.id.show_chat_button_menu) {
            suitCallbacks.showChat(true);
        }
    }

    @Override
    public void setGameContext(GameContext gameContext) {
        // After the base class stores the context, the menu gets a suit-icon lookup bound to that
        // context. If the menu is not there yet, no icons are set by this call.
        super.setGameContext(gameContext);
        AttachedMenuView menuView = this.attachedMenuView;
        if (menuView != null) {
            ((SelectSuitAttachedMenuView) menuView).setSuitIcons(gameContext::getSuitIcon);
        }
    }

    public void setOnSelectSuitMenuCallback(SuitCallbacks suitCallbacks) {
        // Replaces any earlier callbacks; clicks go to the new ones from then on.
        this.suitCallbacks = suitCallbacks;
    }
}
