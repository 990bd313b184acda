package h.project.base.analytics;

import android.util.Log;

/** Stand-in for the analytics service the component hands on: events go to the log only. */
public class Analytics {
    public void logEvent(String event) {
        Log.i("Analytics", event);
    }
}
