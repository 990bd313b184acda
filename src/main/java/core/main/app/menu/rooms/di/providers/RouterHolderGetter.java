/*
 * Supplies the router holder as a Provider by asking the app component on each get().
 * NavigationObserverFactory and ActivityComponentFactory take a Provider<RouterHolder> of this
 * kind.
 */
package core.main.app.menu.rooms.di.providers;

import core.main.app.common.di.components.AppComponent;

import javax.inject.Provider;

/** The component's routerHolder() for the waiting room's graph. */
public class RouterHolderGetter implements Provider<core.main.tools.routing.RouterHolder> {
    public final AppComponent component;

    public RouterHolderGetter(AppComponent component) {
        this.component = component;
    }

    @Override
    public core.main.tools.routing.RouterHolder get() {
        return component.routerHolder();
    }
}
