// Stand-in for the game client library (not served): the game a table view shows, by its id.
package base.app.debertz.client.game.context.data;

public class GameContext {
    public final String gameId;

    public GameContext(String gameId) {
        this.gameId = gameId;
    }
}
