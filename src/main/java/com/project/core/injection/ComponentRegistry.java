package com.project.core.injection;

/** com.project's name of the component registry: it reads the application's one registry. */
public class ComponentRegistry extends com.cardgame.core.registry.ComponentRegistry {
}
