package com.studio.core.app;

import h.project.base.core.ComponentHolder;

/** The component registry under the account-link screens' name: the one ComponentHolder's components. */
public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public <T> T getComponent(Class<T> type) {
        return ComponentHolder.getInstance().getComponent(type);
    }
}
