/*
 * Table layout for the suit-selection stage: it adds nothing to the base table layout except
 * passing suit-menu callbacks on to the current player's cards layout, which is typed as
 * SelectSuitCardsLayout so those callbacks reach the suit menu.
 */
package com.norbenor.app.game.presentation.ui.views.table.cards.table.trade;

import android.content.Context;
import android.util.AttributeSet;

import com.cardgame.app.main.game.presentation.views.table.cards.base.BaseTableLayout;
import com.cardgame.shared.common.presentation.ui.views.menu.SuitCallbacks;
import com.norbenor.app.game.presentation.ui.views.table.cards.layout.trade.SelectSuitCardsLayout;
import com.norbenor.game.common.presentation.ui.views.menu.attached.SelectSuitAttachedMenuView;

public class SelectSuitTableLayout extends BaseTableLayout<SelectSuitAttachedMenuView, SelectSuitCardsLayout> {

    public SelectSuitTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAttachedMenuCallbacks(SuitCallbacks menuCallbacks) {
        getCurrentPlayerCardsLayout().setOnSelectSuitMenuCallback(menuCallbacks);
    }
}
