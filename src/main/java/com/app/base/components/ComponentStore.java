package com.app.base.components;

import h.project.base.core.ComponentHolder;

/** The chat input's name of the component registry: it reads the application's one registry. */
public class ComponentStore extends ComponentHolder {
    private static final ComponentStore INSTANCE = new ComponentStore();

    public static ComponentStore getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> T getComponent(Class<T> type) {
        return ComponentHolder.getInstance().getComponent(type);
    }
}
