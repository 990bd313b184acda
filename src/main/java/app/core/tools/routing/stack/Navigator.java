package app.core.tools.routing.stack;

import app.core.tools.routing.screen.Screen;

import h.project.base.navigation.ScreenKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The router's navigator under the login screens' name: the router's moves, with the screens it
 * opened (history) and their data.
 */
public class Navigator implements h.project.base.navigation.Navigator {
    /** The screens opened through this navigator, latest last. */
    public static class History {
        public final List<ScreenKey> screens = new ArrayList<>();
    }

    public final h.project.base.navigation.Navigator navigator;
    public final History history = new History();

    public Navigator(h.project.base.navigation.Navigator navigator) {
        this.navigator = navigator;
    }

    /** The data is not handed on: no screen of this family reads one. */
    public void navigateTo(ScreenKey key, Object data) {
        navigateTo(key);
    }

    public void startForResult(int requestCode, Screen screen) {
        startForResult(requestCode, screen.route);
    }

    @Override
    public void navigateTo(ScreenKey key) {
        history.screens.add(key);
        navigator.navigateTo(key);
    }

    @Override
    public void startForResult(int requestCode, ScreenKey key) {
        history.screens.add(key);
        navigator.startForResult(requestCode, key);
    }

    @Override
    public void newRootScreen(ScreenKey key) {
        history.screens.clear();
        history.screens.add(key);
        navigator.newRootScreen(key);
    }

    @Override
    public void exit() {
        navigator.exit();
    }

    @Override
    public void close(int resultCode) {
        navigator.close(resultCode);
    }
}
