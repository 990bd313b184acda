// Stand-in (not served): the trick on the table under the game client library's name.
package base.app.debertz.client.presentation.table.views.cards.bribe;

import android.view.ViewGroup;

public class BribeHelper extends com.cardgame.app.main.game.presentation.views.table.bribe.BribeHelper {
    public BribeHelper(ViewGroup container) {
        super(container);
    }
}
