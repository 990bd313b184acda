package app.routing.ui.back.handler;

/** A screen that handles the back press itself; false leaves it unhandled. */
public interface BackHandler {
    boolean handleBack();
}
