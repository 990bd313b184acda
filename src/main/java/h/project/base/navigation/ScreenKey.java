package h.project.base.navigation;

/** A screen the routers move to, by name; the router's registry gives its activity. */
public class ScreenKey {
    public final String name;

    public ScreenKey(String name) {
        this.name = name;
    }
}
