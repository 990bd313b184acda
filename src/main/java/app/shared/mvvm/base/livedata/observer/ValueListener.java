package app.shared.mvvm.base.livedata.observer;

/** Takes a live data's values. */
public interface ValueListener<T> {
    void onValue(T value);
}
