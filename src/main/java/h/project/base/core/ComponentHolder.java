package h.project.base.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry the screens read their component from at onCreate; the application's init task
 * puts the components in.
 */
public class ComponentHolder {
    private static final ComponentHolder INSTANCE = new ComponentHolder();

    public final Map<Class<?>, Object> components = new HashMap<>();

    public static ComponentHolder getInstance() {
        return INSTANCE;
    }

    public <T> void putComponent(Class<T> type, T component) {
        components.put(type, component);
    }

    /** The registered component of that type, or null when none is. */
    public <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }
}
