package app.shared.core.navigation.screens.main;

/** The room service's screen keys. */
public final class MainScreens {
    /** The room's config dialog, on the waiting room. */
    public static final String APP_SCREEN_MAIN_ROOM_CONFIG = "room_config";
    /** The game's creation (part 7's CreateGameActivity), which reads the game id from GameRepository. */
    public static final String APP_SCREEN_MAIN_CREATE_GAME = "new_game";

    private MainScreens() {
    }
}
