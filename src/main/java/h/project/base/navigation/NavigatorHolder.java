package h.project.base.navigation;

/**
 * Holds the navigator of the screen that is shown (set on resume, removed on pause);
 * getNavigator() gives one that keeps the moves made while no screen is shown until one is.
 */
public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();

    Navigator getNavigator();
}
