package core.main.tools.routing.keys;

/** The waiting room's name for a screen key. */
public class ScreenKey extends h.project.base.navigation.ScreenKey {
    public ScreenKey(String name) {
        super(name);
    }
}
