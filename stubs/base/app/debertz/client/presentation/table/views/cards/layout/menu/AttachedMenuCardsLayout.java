// Stand-in for the card-layout library (not served): a player's hand (PlayerCardsLayout's row of cards)
// with an attached menu among its children. The menu is no card: it stands on the hand's bottom,
// its right edge at the last card's (attached on the right), its left edge at the first card's, or
// centred when the hand is spread.
package base.app.debertz.client.presentation.table.views.cards.layout.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import base.app.common.presentation.ui.views.table.menu.attached.AttachedMenuView;
import base.app.debertz.client.game.context.data.GameContext;
import com.cardgame.app.main.game.presentation.views.table.cards.layout.PlayerCardsLayout;

public class AttachedMenuCardsLayout<T extends AttachedMenuView> extends PlayerCardsLayout {
    public T attachedMenuView;
    public GameContext gameContext;

    public AttachedMenuCardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof AttachedMenuView) {
            attachedMenuView = (T) child;
        }
    }

    @Override
    public boolean isCard(View child) {
        return child != attachedMenuView;
    }

    public void setGameContext(GameContext gameContext) {
        this.gameContext = gameContext;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (attachedMenuView == null) {
            return;
        }
        int first = r - l;
        int last = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            if (isCard(card)) {
                first = Math.min(first, card.getLeft());
                last = Math.max(last, card.getRight());
            }
        }
        if (first > last) {
            first = 0;
            last = r - l;
        }
        int width = attachedMenuView.getMeasuredWidth();
        int height = attachedMenuView.getMeasuredHeight();
        int left = attachedMenuView.attachedOnSpreed ? (first + last - width) / 2
                : attachedMenuView.attachedOnTheRight ? last - width : first;
        attachedMenuView.layout(left, b - t - height, left + width, b - t);
    }
}
