package h.project.base.core.config;

/** The build the client runs as: a debuggable build is not production. */
public class AppEnvironment {
    private final boolean production;

    public AppEnvironment(boolean production) {
        this.production = production;
    }

    public boolean isProduction() {
        return production;
    }
}
