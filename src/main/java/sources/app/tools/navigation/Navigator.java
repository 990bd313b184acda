package sources.app.tools.navigation;

import com.core.tools.routing.Router;

/** sources' navigator: its navigation moves through the client's one router. */
public class Navigator {
    public final Router router;

    public Navigator(Router router) {
        this.router = router;
    }

    public Navigator navigation() {
        return this;
    }

    /** Closes the screen that is shown. */
    public void back() {
        router.exit();
    }
}
