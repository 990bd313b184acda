// Stand-in for the game client library (not served): the game a table view shows, by its id, its
// card pictures and its suits' icons (the app's suit pictures).
package base.app.debertz.client.game.context.data;

import android.net.Uri;

import base.app.logic.cards.CardBitmapProvider;
import com.zenvevan.data.models.table.cards.Suit;

public class GameContext {
    public final String gameId;
    public CardBitmapProvider cardBitmaps;

    public GameContext(String gameId) {
        this.gameId = gameId;
    }

    public Uri getSuitIcon(Suit suit) {
        String name = suit == Suit.DIAMOND ? "d" : suit == Suit.HEART ? "h" : suit == Suit.SPADE ? "p" : "t";
        return Uri.parse("android.resource://com.norbenor.deberz2/drawable/" + name + "_suit");
    }
}
