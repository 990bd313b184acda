package shared.navigation;

/** The lobby's screen keys. */
public enum Screens {
    ROOM("room");

    public final String key;

    Screens(String key) {
        this.key = key;
    }
}
