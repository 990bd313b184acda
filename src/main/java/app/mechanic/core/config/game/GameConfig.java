package app.mechanic.core.config.game;

/** What the game screen asks of its game: played over the server, a tutorial. */
public class GameConfig {
    public final boolean online;
    public final boolean tutorial;

    public GameConfig(boolean online, boolean tutorial) {
        this.online = online;
        this.tutorial = tutorial;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isTutorial() {
        return tutorial;
    }
}
