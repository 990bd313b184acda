/*
 * Adapts the component's Android Resources to a Provider; the lookup happens on each get(), not at
 * construction.
 */
package core.main.app.menu.rooms.di.providers;

import core.main.app.common.di.components.AppComponent;

import javax.inject.Provider;

/** The component's resources() for the waiting room's graph. */
public class ResourcesGetter implements Provider<android.content.res.Resources> {
    public final AppComponent component;

    public ResourcesGetter(AppComponent component) {
        this.component = component;
    }

    /**
     * Whatever the component returns is passed through unchanged.
     */
    @Override
    public android.content.res.Resources get() {
        return component.resources();
    }
}
