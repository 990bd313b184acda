package core.main.base.di.store;

import h.project.base.core.ComponentHolder;

/** The waiting room's name of the component registry: it reads the application's one registry. */
public class ComponentStore extends ComponentHolder {
    private static final ComponentStore INSTANCE = new ComponentStore();

    public static ComponentStore getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return ComponentHolder.getInstance().getComponent(type);
    }
}
