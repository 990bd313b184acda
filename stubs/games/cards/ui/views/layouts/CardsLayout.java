// Stand-in for the card-layout library the game's views use (not served): a hand of cards, its
// card views side by side in one row centred in the layout, overlapping when they do not fit.
package games.cards.ui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardsLayout extends ViewGroup {

    public CardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (isCard(getChildAt(i))) {
                cards.add(getChildAt(i));
            }
        }
        int count = cards.size();
        if (count == 0) {
            return;
        }
        int width = r - l;
        int cardWidth = cards.get(0).getMeasuredWidth();
        int step = count > 1 ? Math.min(cardWidth, (width - cardWidth) / (count - 1)) : 0;
        int left = (width - cardWidth - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            View card = cards.get(i);
            int top = (b - t - card.getMeasuredHeight()) / 2;
            card.layout(left + step * i, top, left + step * i + card.getMeasuredWidth(), top + card.getMeasuredHeight());
        }
    }

    /** Whether the child is one of the hand's cards (a subclass may hold other views). */
    public boolean isCard(View child) {
        return true;
    }
}
