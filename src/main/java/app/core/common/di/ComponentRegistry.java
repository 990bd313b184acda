package app.core.common.di;

import h.project.base.core.ComponentHolder;

/** The component registry under the login screens' name: the one ComponentHolder's components. */
public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return ComponentHolder.getInstance().getComponent(type);
    }
}
