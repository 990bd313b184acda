package app.mechanic.base.scenes;

/**
 * A scene of the game, by its id (one bit each): 1 prepare, 2 bidding, 4 trump, 8 the table,
 * 16 the result, 32 waiting.
 */
public class GameScene {
    public static final int TABLE = 8;
    public static final int WAITING = 32;

    public final int id;

    public GameScene(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
