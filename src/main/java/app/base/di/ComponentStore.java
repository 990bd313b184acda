package app.base.di;

import h.project.base.core.ComponentHolder;

import java.util.Map;

/** The component registry under the game screen's name: the one ComponentHolder's components. */
public class ComponentStore {
    private static final ComponentStore INSTANCE = new ComponentStore();

    public final Map<Class<?>, Object> components = ComponentHolder.getInstance().components;

    public static ComponentStore getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return ComponentHolder.getInstance().getComponent(type);
    }
}
