package com.app.core.routing;

import com.app.core.routing.handlers.RouteHandler;

import java.util.HashMap;
import java.util.Map;

/** The routes a typed message can take, by routing scheme; an unknown scheme has no receivers. */
public class MessageRouter {
    public final Map<String, RouteHandler> routes = new HashMap<>();

    public RouteHandler getRoute(String routingScheme) {
        RouteHandler route = routes.get(routingScheme);
        return route != null ? route : new RouteHandler();
    }
}
