package org.project.base.di;

import h.project.base.core.ComponentHolder;

import java.util.Map;

/** The component registry under the game creator's name: the one ComponentHolder's components. */
public class Injector {
    private static final Injector INSTANCE = new Injector();

    public final Map<Class<?>, Object> components = ComponentHolder.getInstance().components;

    public static Injector getInstance() {
        return INSTANCE;
    }

    public <T> T getComponent(Class<T> type) {
        return ComponentHolder.getInstance().getComponent(type);
    }
}
