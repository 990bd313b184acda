// Stand-in for the card-layout library the game's views use (not served): a card's picture on
// the table, which says whether it is moving, with its card's info.
package ua.jenshensoft.cardslayout.views.card;

import android.content.Context;
import android.widget.ImageView;

import cards.layout.core.CardInfo;
import cards.layout.core.views.card.CardItem;

public class CardView extends ImageView implements CardItem {
    public boolean animating;
    public final CardInfo cardInfo = new CardInfo();

    public CardView(Context context) {
        super(context);
    }

    @Override
    public CardInfo getCardInfo() {
        return cardInfo;
    }
}
