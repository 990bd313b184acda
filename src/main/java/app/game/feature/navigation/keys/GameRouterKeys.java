package app.game.feature.navigation.keys;

import h.project.base.navigation.ScreenKey;

/**
 * The game feature's keys: its scenes' pages, and the messages sent to its screen (a path with
 * its data). The names are the client's own choice.
 */
public class GameRouterKeys extends ScreenKey {
    /** The game feature's uri (its router's channel). */
    public static final String FEATURE_URI = "fennelio://jenshensoft.com/game_feature";

    public static final GameRouterKeys SCENE_PREPARE = new GameRouterKeys("scene/prepare", null);
    public static final GameRouterKeys SCENE_BIDDING = new GameRouterKeys("scene/bidding", null);
    public static final GameRouterKeys SCENE_TRUMP = new GameRouterKeys("scene/trump", null);
    public static final GameRouterKeys SCENE_TABLE = new GameRouterKeys("scene/table", null);
    public static final GameRouterKeys SCENE_RESULT = new GameRouterKeys("scene/result", null);
    public static final GameRouterKeys SCENE_WAITING = new GameRouterKeys("scene/waiting", null);
    /** A first back press: a second one leaves the game (data: whether the game is online). */
    public static final GameRouterKeys EXIT_HINT = new GameRouterKeys("message/exit_hint", null);
    /** An error to show in the error dialog (data: its GameErrorModel). */
    public static final GameRouterKeys ERROR_DIALOG = new GameRouterKeys("message/error_dialog", null);

    public final String path;
    public final Object data;

    public GameRouterKeys(String path, Object data) {
        super(path);
        this.path = path;
        this.data = data;
    }
}
