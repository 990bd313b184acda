package core.navigation;

/** The lobby's router: its screen (the rooms page) sets the navigator that opens a key with its data. */
public class Router {
    public interface Navigator {
        void navigate(String key, Object data);
    }

    public Navigator navigator;

    public Navigator getNavigator() {
        return navigator;
    }
}
