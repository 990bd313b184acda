package com.norbenor.base.application.lifecycle;

import java.util.ArrayList;
import java.util.List;

import t.r.g;
import t.r.k;
import t.r.t_2;

public class ProcessLifecycle implements k {

    /**
     * Receives true from onBackground and false from onForeground.
     */
    public interface Listener {
        void onBackgroundChanged(boolean isAppInBackground);
    }

    /**
     * Every listener is notified in list order; an empty list makes both callbacks do nothing.
     */
    public List<Listener> listeners = new ArrayList<>(4);

    @t_2(g.a.ON_STOP)
    public void onBackground() {
        for (Listener listener : this.listeners) {
            listener.onBackgroundChanged(true);
        }
    }

    @t_2(g.a.ON_START)
    public void onForeground() {
        for (Listener listener : this.listeners) {
            listener.onBackgroundChanged(false);
        }
    }
}
