package app.core.feature.auth.di.component.provision;

import app.core.feature.shared.di.component.AppComponent;

import java.util.function.Function;

import javax.inject.Provider;

/** One of the application component's objects, as a screen's graph asks for it. */
public class Provision<T> implements Provider<T> {
    public final AppComponent component;
    public final Function<AppComponent, T> method;

    public Provision(AppComponent component, Function<AppComponent, T> method) {
        this.component = component;
        this.method = method;
    }

    @Override
    public T get() {
        return method.apply(component);
    }
}
