/*
 * Routes navigation moves to the Navigator the shown screen has set, and maps screen keys to
 * activity class names for building intents. Every move goes through the buffered navigator: it
 * runs at once when a navigator is set, otherwise it is appended to a pending list, which
 * setNavigator replays oldest first. Router is both the NavigatorHolder screens set their
 * navigator on and the ScreenResolver that turns keys into intents.
 */
package h.project.base.navigation.router;

import android.content.Context;
import android.content.Intent;

import h.project.base.navigation.Navigator;
import h.project.base.navigation.NavigatorHolder;
import h.project.base.navigation.ScreenKey;
import h.project.base.navigation.ScreenResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client's router: screen keys are registered with the activity class that opens them; a
 * move goes to the navigator of the screen that is shown, or waits until a screen sets one.
 */
public class Router implements NavigatorHolder, ScreenResolver {
    private interface Command {
        void apply(Navigator navigator);
    }

    private final Map<String, String> screens = new HashMap<>();
    private final List<Command> pending = new ArrayList<>();
    private Navigator navigator;

    /**
     * Handed out by getNavigator, so callers never hold a screen's own navigator and their moves
     * outlive that screen pausing; each method wraps its call as a Command for execute.
     */
    private final Navigator buffered = new Navigator() {
        @Override
        public void navigateTo(ScreenKey key) {
            execute(n -> n.navigateTo(key));
        }

        @Override
        public void newRootScreen(ScreenKey key) {
            execute(n -> n.newRootScreen(key));
        }

        @Override
        public void exit() {
            execute(Navigator::exit);
        }

        @Override
        public void close(int resultCode) {
            execute(n -> n.close(resultCode));
        }

        @Override
        public void startForResult(int requestCode, ScreenKey key) {
            execute(n -> n.startForResult(requestCode, key));
        }
    };

    /** The activity, by class name, that opens the key. */
    public void register(ScreenKey key, String activityClassName) {
        // Stored by name, so registering the same name again replaces the earlier class.
        screens.put(key.name, activityClassName);
    }

    @Override
    public Intent createIntent(Context context, ScreenKey key) {
        String className = screens.get(key.name);
        // An unregistered name fails here instead of yielding an intent with no target.
        if (className == null) {
            throw new IllegalArgumentException("No screen registered for " + key.name);
        }
        return new Intent().setClassName(context, className);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        // Setting null only clears the navigator and leaves the queue intact; the null check also
        // stops the replay if a replayed move clears the navigator, keeping the rest queued.
        while (!pending.isEmpty() && this.navigator != null) {
            pending.remove(0).apply(navigator);
        }
    }

    @Override
    public void removeNavigator() {
        // Moves made from now on are queued until the next setNavigator.
        navigator = null;
    }

    @Override
    public Navigator getNavigator() {
        return buffered;
    }

    public void navigateTo(ScreenKey key) {
        buffered.navigateTo(key);
    }

    public void newRootScreen(ScreenKey key) {
        buffered.newRootScreen(key);
    }

    public void exit() {
        buffered.exit();
    }

    /**
     * Example: the splash view model's newRootScreen(MENU) made before the splash resumes goes to
     * pending, and the splash's setNavigator later runs it.
     */
    private void execute(Command command) {
        if (navigator != null) {
            command.apply(navigator);
        } else {
            pending.add(command);
        }
    }
}
