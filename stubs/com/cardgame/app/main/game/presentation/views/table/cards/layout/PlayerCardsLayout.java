// Stand-in for the card-layout library (not served): one player's cards on the table, in a row
// (the hand layout); a highlighted card is lifted by a quarter of its height.
package com.cardgame.app.main.game.presentation.views.table.cards.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import games.cards.ui.views.layouts.CardsLayout;
import lib.cards.layout.views.card.CardInfoHolder;
import lib.cards.layout.views.layouts.CardViewsLayout;

public class PlayerCardsLayout extends CardsLayout implements CardViewsLayout {
    public String playerId;

    public PlayerCardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public List<View> getCardViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (isCard(getChildAt(i))) {
                views.add(getChildAt(i));
            }
        }
        return views;
    }

    @Override
    public void setHighlighted(int index, boolean highlighted) {
        View card = getChildAt(index);
        ((CardInfoHolder) card).getCardInfo().highlighted = highlighted;
        card.setTranslationY(highlighted ? -card.getHeight() / 4f : 0f);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CardInfoHolder) {
            ((CardInfoHolder) child).getCardInfo().index = indexOfChild(child);
        }
    }
}
