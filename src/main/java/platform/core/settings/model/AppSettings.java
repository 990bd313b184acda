package platform.core.settings.model;

/** The application's settings as the menu is handed them. */
public class AppSettings {
}
