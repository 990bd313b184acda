package app.shared.mvvm.routing.router;

/** The room service's moves: a screen by its key, with its data. */
public interface IRouter {
    void navigateTo(String key);

    void navigateTo(String key, Object data);
}
