package com.app.core.routing.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/** A route's receivers by message type (324: a typed chat message). */
public class RouteHandler {
    public final Map<Integer, Consumer<String>> receivers = new HashMap<>();
}
