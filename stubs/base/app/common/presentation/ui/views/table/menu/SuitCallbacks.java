// Stand-in for the card-layout library (not served): the trade menu's choices (a suit, or none to
// play the table's suit), its pass and its chat button.
package base.app.common.presentation.ui.views.table.menu;

import com.annimon.stream.Optional;
import com.zenvevan.data.models.table.cards.Suit;

public interface SuitCallbacks {
    void onSuitSelected(Optional<Suit> suit);

    void onPass();

    void showChat(boolean show);
}
