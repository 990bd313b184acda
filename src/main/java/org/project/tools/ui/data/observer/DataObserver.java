package org.project.tools.ui.data.observer;

/** Takes each value a screen observes. */
public interface DataObserver<T> {
    void onChanged(T value);
}
