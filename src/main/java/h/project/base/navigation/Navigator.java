package h.project.base.navigation;

/** Carries out the router's moves on the screen that is shown. */
public interface Navigator {
    void navigateTo(ScreenKey key);

    /** Opens the screen as the only one of its task. */
    void newRootScreen(ScreenKey key);

    void exit();

    /** Closes the screen with its result code (6785: the authorization is done). */
    void close(int resultCode);

    /** Opens the screen for its result (the login screen's 324); a navigator without results just opens it. */
    default void startForResult(int requestCode, ScreenKey key) {
        navigateTo(key);
    }
}
