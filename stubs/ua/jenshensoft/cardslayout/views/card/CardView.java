// Stand-in for the card-layout library the game's views use (not served): a card's picture on
// the table, which says whether it is moving.
package ua.jenshensoft.cardslayout.views.card;

import android.content.Context;
import android.widget.ImageView;

public class CardView extends ImageView {
    public boolean animating;

    public CardView(Context context) {
        super(context);
    }
}
