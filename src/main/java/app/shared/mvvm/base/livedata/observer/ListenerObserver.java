package app.shared.mvvm.base.livedata.observer;

import androidx.lifecycle.Observer;

/** Hands a live data's values that are not null to its listener. */
public class ListenerObserver<T> implements Observer<T> {
    public final ValueListener<T> listener;

    public ListenerObserver(ValueListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(T value) {
        if (value != null) {
            listener.onValue(value);
        }
    }
}
