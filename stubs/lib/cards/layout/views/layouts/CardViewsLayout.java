// Stand-in for the card-layout library (not served): a layout of card views, one of which can
// be lifted.
package lib.cards.layout.views.layouts;

import android.view.View;

import java.util.List;

public interface CardViewsLayout {
    List<View> getCardViews();

    void setHighlighted(int index, boolean highlighted);
}
