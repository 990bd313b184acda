package app.mechanic.core.config.types.game;

/** The game's type: its id, and whether leaving it goes without a penalty. */
public class GameType {
    public final String id;
    public final boolean withoutPenalty;

    public GameType(String id, boolean withoutPenalty) {
        this.id = id;
        this.withoutPenalty = withoutPenalty;
    }

    public String getId() {
        return id;
    }

    public boolean isWithoutPenalty() {
        return withoutPenalty;
    }
}
