package platform.tools.navigation;

import platform.core.settings.model.analytics.AnalyticsEvent;

/** platform's analytics: its tracker logs the menu's events to the analytics service. */
public class Analytics extends h.project.base.analytics.Analytics {
    public Analytics tracker() {
        return this;
    }

    /** An action by its code (6785: the authorization is done). */
    public void logAction(int action) {
        logEvent(String.valueOf(action));
    }

    public void logEvent(AnalyticsEvent event) {
        logEvent(event.name());
    }
}
