/*
 * Broadcasts foreground and background changes to every registered Listener, calling it with true
 * when the observed lifecycle reaches ON_STOP and with false on ON_START.
 */
package com.norbenor.base.application.lifecycle;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ProcessLifecycle implements LifecycleObserver {

    public interface Listener {
        void onBackgroundChanged(boolean isAppInBackground);
    }

    /**
     * Callers add listeners to this public list directly; it must not change while a notification
     * loop is iterating it.
     */
    public List<Listener> listeners = new ArrayList<>(4);

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        for (Listener listener : this.listeners) {
            listener.onBackgroundChanged(true);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        for (Listener listener : this.listeners) {
            listener.onBackgroundChanged(false);
        }
    }
}
