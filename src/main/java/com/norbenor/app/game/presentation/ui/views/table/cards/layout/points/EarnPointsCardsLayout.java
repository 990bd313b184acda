/*
 * Turns clicks on the points menu into calls on AttachedMenuCallbacks, chosen by the id of the
 * clicked button. The layout registers itself as the click listener when an attached menu view is
 * added as a child. Clicks that arrive before callbacks are set, and ids that match no button, are
 * ignored.
 */
package com.norbenor.app.game.presentation.ui.views.table.cards.layout.points;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norbenor.app.game.presentation.ui.views.users.menu.EarnPointsAttachedMenuView;
import com.norbenor.game.common.presentation.ui.views.menu.attached.MenuItemView;

import base.app.common.presentation.ui.views.table.menu.attached.AttachedMenuView;
import base.app.common.presentation.ui.views.table.menu.attached.OnMenuItemClickListener;
import base.app.debertz.client.R;
import base.app.debertz.client.presentation.table.views.cards.layout.menu.AttachedMenuCardsLayout;
import base.app.debertz.client.presentation.table.views.cards.layout.menu.callbacks.AttachedMenuCallbacks;

public class EarnPointsCardsLayout extends AttachedMenuCardsLayout<EarnPointsAttachedMenuView>
        implements OnMenuItemClickListener {

    public AttachedMenuCallbacks menuCallbacks;

    public EarnPointsCardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMenuItemClick(MenuItemView view) {
        // Without callbacks a click does nothing.
        if (menuCallbacks == null) {
            return;
        }

        int buttonId = view.getId();
        if (buttonId == R.id.throwAway_button_menu) {
            menuCallbacks.onThrowAway();
        } else if (buttonId == R.id.accept_button_menu) {
            menuCallbacks.onAccept();
        } else if (buttonId == R.id.show_chat_button_menu) {
            // The chat is always opened with true from this menu.
            menuCallbacks.showChat(true);
        } else if (buttonId == R.id.show_last_bribe_button_menu) {
            menuCallbacks.showLastBribe();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof AttachedMenuView) {
            // The listener goes on the inherited attachedMenuView field rather than on the added
            // child itself.
            attachedMenuView.setOnMenuItemClickListener(this);
        }
    }

    public void setAttachedMenuCallbacks(AttachedMenuCallbacks menuCallbacks) {
        this.menuCallbacks = menuCallbacks;
    }
}
