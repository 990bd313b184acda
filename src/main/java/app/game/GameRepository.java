package app.game;

import io.reactivex.Completable;

/**
 * The online game the player is in: the id a prepared room hands on (the game's creation reads
 * it), kept for the session.
 */
public class GameRepository {
    public volatile String gameId;

    public Completable clearGame() {
        return Completable.fromAction(() -> gameId = null);
    }

    public Completable saveGameId(String gameId) {
        return Completable.fromAction(() -> this.gameId = gameId);
    }
}
