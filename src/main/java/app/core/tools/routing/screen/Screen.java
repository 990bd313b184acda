package app.core.tools.routing.screen;

import h.project.base.navigation.ScreenKey;

/** A screen the login screens move to: its route is the router's key. */
public class Screen {
    public final ScreenKey route;

    public Screen(String name) {
        route = new ScreenKey(name);
    }
}
