package app.tools.routing.channels;

import app.game.feature.navigation.keys.GameRouterKeys;

import h.project.base.navigation.ScreenKey;
import h.project.base.navigation.router.Router;

/**
 * A feature's channel (h.project's router): its pages open, and its messages (a path with its
 * data) are delivered, on the navigator that the feature's screen sets while it is resumed.
 */
public class FeatureChannel extends Router {
    public void open(ScreenKey key) {
        navigateTo(key);
    }

    public void send(String path, Object data) {
        navigateTo(new GameRouterKeys(path, data));
    }
}
