package platform.core.settings.model.analytics;

/** The events the menu reports. */
public enum AnalyticsEvent {
    MENU_OPENED
}
