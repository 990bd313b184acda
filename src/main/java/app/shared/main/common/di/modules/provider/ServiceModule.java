package app.shared.main.common.di.modules.provider;

/** The room service's module (it provides nothing beside the component). */
public class ServiceModule {
}
