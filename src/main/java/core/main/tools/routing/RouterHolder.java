package core.main.tools.routing;

import core.main.tools.routing.router.Router;

/** Holds the waiting room's router. */
public class RouterHolder {
    public final Router router = new Router();

    public Router getRouter() {
        return router;
    }
}
