package app.shared.core.injection;

import h.project.base.core.ComponentHolder;

/** The room service's name of the component registry: it reads the application's one registry. */
public class ComponentsHolder extends ComponentHolder {
    private static final ComponentsHolder INSTANCE = new ComponentsHolder();

    public static ComponentsHolder getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return ComponentHolder.getInstance().getComponent(type);
    }
}
