package shared.config;

/** The client's configuration as the lobby's view model is given it (it reads none of it). */
public class AppConfig {
}
