/*
 * Supplies each form screen's NavigationHolderActivityObserver, built around the router of the
 * AppComponent registered in ComponentRegistry.
 */
package app.core.tools.routing.holder.di;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import app.core.common.di.ComponentRegistry;
import app.core.feature.shared.di.component.AppComponent;
import dagger.internal.Factory;

import javax.inject.Provider;

/** The screen's navigation observer, holding the application's router (the logger is the graph's, unused here). */
public class NavigationHolderActivityObserver_Factory implements Factory<NavigationHolderActivityObserver> {
    public final Provider<?> logger;

    public NavigationHolderActivityObserver_Factory(Provider<?> logger) {
        this.logger = logger;
    }

    @Override
    public NavigationHolderActivityObserver get() {
        // The router is looked up when get() runs, not taken from a provider, so the component has
        // to be registered before the first get(); each call returns a new observer.
        return new NavigationHolderActivityObserver(ComponentRegistry.getInstance().get(AppComponent.class).router());
    }
}
