package com.project.tools.routing;

/** The router under the profile screens' name: the client's one router. */
public class Router extends com.studio.tools.navigation.Router {
}
