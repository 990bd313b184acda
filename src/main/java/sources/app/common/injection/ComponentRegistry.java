package sources.app.common.injection;

/** sources' name of the component registry: it reads the application's one registry. */
public class ComponentRegistry extends com.cardgame.core.registry.ComponentRegistry {
}
