package h.project.base.ui.screen.tracking;

/** Tracks the screen that is shown: each base activity reports itself when it resumes. */
public class ScreenController {
    private String currentScreen;

    public void onScreenShown(String screen) {
        currentScreen = screen;
    }

    public String getCurrentScreen() {
        return currentScreen;
    }
}
