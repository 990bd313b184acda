// Stand-in for the card-layout library (not served): a deck, its card views piled in the middle,
// each a little above the one under it; a card moved in the deck slides to its new place.
package cards.layout.core.views.deck;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cards.layout.core.models.coordinates.CardPosition;
import cards.layout.core.views.card.CardItem;

public class BaseCardDeckView extends FrameLayout {

    public BaseCardDeckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<CardItem> getCards() {
        List<CardItem> cards = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CardItem) {
                cards.add((CardItem) getChildAt(i));
            }
        }
        return cards;
    }

    public <CV extends View & CardItem> void applyCardPosition(CV card, CardPosition coordinates) {
        card.setX(coordinates.x);
        card.setY(coordinates.y);
        card.setZ(coordinates.zIndex);
        card.setRotation(coordinates.angle);
    }

    public void updateCardPosition(CardItem card, CardPosition coordinates) {
        View view = (View) card;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.X, coordinates.x), ObjectAnimator.ofFloat(view, View.Y, coordinates.y),
                ObjectAnimator.ofFloat(view, View.ROTATION, coordinates.angle));
        view.setZ(coordinates.zIndex);
        set.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        List<CardItem> cards = getCards();
        for (int i = 0; i < cards.size(); i++) {
            View card = (View) cards.get(i);
            applyCardPosition((View & CardItem) card, new CardPosition((right - left - card.getWidth()) / 2f,
                    (bottom - top - card.getHeight()) / 2f - i * 2, i, 0));
        }
    }
}
