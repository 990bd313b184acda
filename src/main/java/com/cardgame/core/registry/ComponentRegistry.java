package com.cardgame.core.registry;

import h.project.base.core.ComponentHolder;

/** com.cardgame's name of the component registry: it reads the application's one registry. */
public class ComponentRegistry extends ComponentHolder {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> T getComponent(Class<T> type) {
        return ComponentHolder.getInstance().getComponent(type);
    }
}
