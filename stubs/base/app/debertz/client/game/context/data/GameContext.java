// Stand-in for the game client library (not served): the game a table view shows, by its id,
// and its card pictures.
package base.app.debertz.client.game.context.data;

import base.app.logic.cards.CardBitmapProvider;

public class GameContext {
    public final String gameId;
    public CardBitmapProvider cardBitmaps;

    public GameContext(String gameId) {
        this.gameId = gameId;
    }
}
