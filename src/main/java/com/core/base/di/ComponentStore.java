package com.core.base.di;

import h.project.base.core.ComponentHolder;

/** The component registry under the sign-in screens' name: the one ComponentHolder's components. */
public class ComponentStore {
    private static final ComponentStore INSTANCE = new ComponentStore();

    public static ComponentStore getInstance() {
        return INSTANCE;
    }

    public <T> T getComponent(Class<T> type) {
        return ComponentHolder.getInstance().getComponent(type);
    }
}
